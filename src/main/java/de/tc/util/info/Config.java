/*
 * Keeps the game settings in a Properties table read from and written to an encoded config file:
 * the number of questions and an on/off flag per theme in VARIABEL, keyed by enum name. If the
 * file cannot be read, every switchable theme is turned on in memory until save() writes the file.
 * getPlayableThemes adds the enabled switchable themes between the fixed ones.
 */
package de.tc.util.info;

import de.galraria.io.CodedFileInputStream;
import de.galraria.io.CodedFileOutputStream;
import de.tc.util.personal.Constants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * for saving Settings verschiedener Art;
 * 
 * 
 */
public class Config {
	private final Properties config;
	private static final File ORIGINAL = new File(Constants.INFO + "config.tcd");
	private final String ANZ_FRAGEN = "anzahlFragen";
	// Bereiche, die an- und abgeschaltet werden können
	public static final List<Themes> VARIABEL = Arrays.asList(Themes.Narnia,
			Themes.Bibel, Themes.Scheibenwelt, Themes.Sola_Arpke);

	public Config() {
		config = new Properties();
		try (CodedFileInputStream tInput = new CodedFileInputStream(ORIGINAL)) {
			config.load(tInput);
		} catch (IOException e) {
			for (Themes theme : VARIABEL) {
				// ohne Konfigurationsdatei sind alle variablen Bereiche spielbar
				setPlay(theme, true);
			}
		}
	}
	/**
	 * to get playable Themes
	 * 
	 * @return List of playable Themes
	 */
	public ArrayList<Themes> getPlayableThemes() {
		ArrayList<Themes> tListe = new ArrayList<Themes>();
		tListe.add(Themes.Allgemein);
		tListe.add(Themes.Kino_and_TV);
		for (Themes theme : VARIABEL) {
			if (play(theme)) {
				tListe.add(theme);
			}
		}
		tListe.add(Themes.Musik);
		tListe.add(Themes.Geschichte);
		return tListe;
	}

	public void save() {
		try {
			CodedFileOutputStream tOutput = new CodedFileOutputStream(ORIGINAL);
			config.store(tOutput, "neue Konfigurationen");
			tOutput.close();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Die Einstellungen konnten nicht gespeichert werden:\n" + e,
					"Fehler", JOptionPane.WARNING_MESSAGE, null);
		}
	}

	public int getAnzahlFragen() {
		try {
			// A missing key gives null, which Integer.valueOf rejects with NumberFormatException,
			// so an absent or non-numeric value falls back to 12.
			return Integer.valueOf(config.getProperty(ANZ_FRAGEN));
		} catch (NumberFormatException e) {
			return 12;
		}
	}

	/**
	 * The value is stored unchecked; a non-numeric entry only shows up as the default when it is
	 * read.
	 */
	public void setAnzahlFragen(String pZahl) {
		config.setProperty(ANZ_FRAGEN, pZahl);
	}

	public boolean play(Themes theme) {
		if (VARIABEL.contains(theme)) {
			// Boolean.valueOf is true only for "true", ignoring case, so a missing key means the
			// theme is off; themes outside VARIABEL are always playable.
			return Boolean.valueOf(config.getProperty(theme.name()));
		}
		return true;
	}

	public void setPlay(Themes theme, boolean wert) {
		config.setProperty(theme.name(), String.valueOf(wert));
	}
}
