package de.tc.util.info;

import de.tc.util.personal.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * saves the Information, which Themes were solved
 * 
 * 
 */
public class HighscoreStand implements Serializable {

	private final ArrayList<Themes> scores;
	private static final File DATEI = new File(Constants.INFO + "scores.tcs");
	private static final long serialVersionUID = 3878026936894881747L;

	private HighscoreStand() {
		scores = new ArrayList<Themes>();
	}
	/**
	 * to verify, what somebody got
	 * 
	 * @param theme
	 *            The Theme, which to ask
	 * @return yes, if he has got
	 */
	public boolean contains(Themes theme) {
		return scores.contains(theme);
	}
	/**
	 * to put, what somebody got
	 * 
	 * @param theme
	 *            The Theme, which was solved
	 * @return yes, if added else false
	 */
	public boolean add(Themes theme) {
		// Adds and saves only when the theme is new, so winning a theme again neither duplicates
		// the entry nor rewrites the file.
		boolean x = !scores.contains(theme);
		if (x) {
			scores.add(theme);
			save();
		}
		return x;
	}

	private void save() {
		try {
			FileOutputStream fos = new FileOutputStream(HighscoreStand.DATEI);
			ObjectOutputStream out = new ObjectOutputStream(fos);
			out.writeObject(this);
			out.flush();
			out.close();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Das Themengebiet konnte nicht gespeichert werden:\n" + e,
					"Fehler", JOptionPane.WARNING_MESSAGE, null);
		}
	}

	/**
	 * to verify, whether the Volunteer got at least three Themes
	 * 
	 * @param pConfig
	 *            to search what the Volunteer played
	 * @return yes, if he has got three or more playable Themes
	 */
	public boolean containsMoreThanThree(Config pConfig) {
		return containsThree(pConfig, false);
	}

	private boolean containsThree(Config pConfig, boolean pExakt) {
		// Fewer than three stored themes can never count to three, so the scan is skipped.
		if (scores.size() < 3) {
			return false;
		}
		int tAnz = 0;
		for (Themes theme : scores) {
			// Only themes that are currently playable count, so switching off a solved variable
			// theme lowers the tally.
			if (pConfig.play(theme)) {
				tAnz++;
			}
		}
		// Example: four solved themes with one switched off give 3, so both containsThree and
		// containsMoreThanThree return true.
		return pExakt ? tAnz == 3 : tAnz >= 3;
	}

	/**
	 * to verify, whether the Volunteer got exactly three Themes
	 * 
	 * @param pConfig
	 *            to search what the Volunteer played
	 * @return yes, if he has got three playable Themes
	 */
	public boolean containsThree(Config pConfig) {
		return containsThree(pConfig, true);
	}	
	
	public static HighscoreStand load() {
		HighscoreStand p;
		try (FileInputStream fin = new FileInputStream(
					HighscoreStand.DATEI);
				ObjectInputStream oin = new ObjectInputStream(fin)) {
			p = (HighscoreStand) oin.readObject();
		} catch (Exception e) {
			// Any failure, including a missing file, starts with an empty record, which is written
			// on the first successful add.
			p = new HighscoreStand();
		}
		return p;
	}
}
