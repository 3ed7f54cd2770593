/*
 * Checks the theme enum, the question statistics its main prints, the config defaults and the
 * stand of won themes. Spielumgebung removes the config and score files before each test, so
 * Config and HighscoreStand start from their defaults.
 */
package de.tc.util.info;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tc.Spielumgebung;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ThemesTest extends Spielumgebung {

	@Test
	void statistikZaehltDieFragenJedesThemas() {
		PrintStream alt = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		// System.out is redirected to a buffer and restored in finally, even if main throws.
		System.setOut(new PrintStream(puffer, true));
		try {
			Themes.main(new String[0]);
		} finally {
			System.setOut(alt);
		}
		String ausgabe = puffer.toString();
		// Indexed by ordinal: for each theme, the total minus the new questions must equal this
		// value, and each theme must have at least 19 questions.
		int[] alteAnzahl = { 120, 68, 52, 96, 96, 102, 117, 49 };
		int gesamt = 0, neu = 0;
		for (Themes thema : Themes.values()) {
			// Each theme's line reads "name: count, davon neu: n", where n may be negative.
			Matcher m = Pattern.compile(Pattern.quote(thema + ": ") + "(\\d+),\\s+davon neu:\\s*(-?\\d+)").matcher(ausgabe);
			assertTrue(m.find(), ausgabe);
			int anzahl = Integer.parseInt(m.group(1)), davonNeu = Integer.parseInt(m.group(2));
			assertTrue(anzahl >= 19, thema.name());
			assertEquals(alteAnzahl[thema.ordinal()], anzahl - davonNeu, thema.name());
			gesamt += anzahl;
			neu += davonNeu;
		}
		// (?s) lets .* span lines; the total line must come last and carry the sums over all theme
		// lines.
		assertTrue(ausgabe.matches("(?s).*Gesamt: " + gesamt + ",\\s+davon neu:\\s*" + neu), ausgabe);
	}

	@Test
	void namenUndUmwandlung() {
		// toString gives the display names, and convert maps an action command holding such a name
		// back to its theme, or to null for an unknown name.
		assertEquals("Kino & TV", Themes.Kino_and_TV.toString());
		assertEquals("Sola Arpke", Themes.Sola_Arpke.toString());
		for (Themes thema : Themes.values())
			assertEquals(thema, Themes.convert(new ActionEvent(this, 0, thema.toString())));
		assertNull(Themes.convert(new ActionEvent(this, 0, "Mathe")));
		assertEquals("data/1.tc", Themes.Narnia.getFileName());
	}

	@Test
	void configOhneDateiUndAbgeschalteteThemen() {
		Config config = new Config();
		// Without a config file, a round has 12 questions and all eight themes are playable.
		assertEquals(12, config.getAnzahlFragen());
		assertEquals(8, config.getPlayableThemes().size());
		config.setPlay(Themes.Bibel, false);
		assertFalse(config.getPlayableThemes().contains(Themes.Bibel));
		assertTrue(config.play(Themes.Musik));
		// A value that is not a number is ignored, so the count stays 12.
		config.setAnzahlFragen("viele");
		assertEquals(12, config.getAnzahlFragen());
	}

	@Test
	void highscoreZaehltNurSpielbareThemen() {
		HighscoreStand stand = HighscoreStand.load();
		Config config = new Config();
		// add returns false for a theme that is already stored.
		assertTrue(stand.add(Themes.Narnia));
		assertFalse(stand.add(Themes.Narnia));
		stand.add(Themes.Bibel);
		assertFalse(stand.containsThree(config) || stand.containsMoreThanThree(config));
		stand.add(Themes.Musik);
		// With exactly three won themes both containsThree and containsMoreThanThree hold; with
		// four, only the latter does.
		assertTrue(stand.containsThree(config) && stand.containsMoreThanThree(config));
		stand.add(Themes.Geschichte);
		assertFalse(stand.containsThree(config));
		assertTrue(stand.containsMoreThanThree(config));
		// Turning off two won themes leaves two playable ones, so neither check is met.
		config.setPlay(Themes.Narnia, false);
		config.setPlay(Themes.Bibel, false);
		assertFalse(stand.containsMoreThanThree(config));
		// add saves the stand, so a fresh load still contains Geschichte.
		assertTrue(HighscoreStand.load().contains(Themes.Geschichte));
	}
}
