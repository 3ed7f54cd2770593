/*
 * Drives the main menu of the quiz through the real windows: its buttons, the options dialog with
 * saving and discarding, and the help, history and thanks windows. Each test starts the game anew.
 * Spielumgebung removes the config and score files first, so the defaults apply unless a test
 * writes its own stand.
 */
package de.tc.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.galraria.swing.JBooleanBox;
import de.tc.Spielumgebung;
import de.tc.game.quiz.StartGame;
import de.tc.util.info.Config;
import de.tc.util.info.HighscoreStand;
import de.tc.util.info.Themes;

import java.awt.Container;
import java.awt.TextArea;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ThinkComplicateTest extends Spielumgebung {

	/**
	 * Collects button texts in the order the components were added, nested containers included.
	 */
	private static List<String> knopfTexte(Container c) {
		List<String> texte = new ArrayList<String>();
		for (AbstractButton b : alle(c, AbstractButton.class))
			texte.add(b.getText());
		return texte;
	}

	@Test
	void hauptmenueMitSiebenKnoepfenUndGesperrtemBonus() {
		ThinkComplicate menue = starte();
		assertEquals("Think Complicate", menue.getTitle());
		assertTrue(menue.getWidth() > 100 && menue.getHeight() > 100);
		// Bonus is disabled because no theme has been won yet; closing the menu ends the program.
		assertEquals(List.of("Spielen", "Hilfe", "Bonus", "Dank", "History", "Optionen", "Ende"), knopfTexte(menue));
		assertFalse(knopf(menue, "Bonus").isEnabled());
		assertEquals(JFrame.EXIT_ON_CLOSE, menue.getDefaultCloseOperation());
	}

	@Test
	void optionenSpeichernUndVerwerfen() throws Exception {
		HighscoreStand stand = HighscoreStand.load();
		stand.add(Themes.Narnia);
		stand.add(Themes.Bibel);
		stand.add(Themes.Musik);
		ThinkComplicate menue = starte();
		// Three won themes enable Bonus.
		assertTrue(knopf(menue, "Bonus").isEnabled());

		klick(knopf(menue, "Optionen"));
		Options optionen = fenster(Options.class);
		JComboBox<?> anzahl = alle(optionen, JComboBox.class).get(0);
		assertEquals("12", anzahl.getSelectedItem());
		// The combo box is changed on the event thread, as Swing requires.
		SwingUtilities.invokeAndWait(() -> anzahl.setSelectedItem("16"));
		// The first yes/no box belongs to Narnia, as the later config check shows; choosing nein
		// turns that theme off.
		klick(knopf(alle(optionen, JBooleanBox.class).get(0), "nein"));
		klick(knopf(optionen, "speichern"));

		assertFalse(optionen.isShowing());
		// Saving closes the options and checks Bonus again: with Narnia off, only two won themes
		// are playable, so Bonus is disabled.
		assertFalse(knopf(menue, "Bonus").isEnabled());
		Config config = new Config();
		assertEquals(16, config.getAnzahlFragen());
		assertFalse(config.play(Themes.Narnia));
		assertTrue(config.play(Themes.Bibel));
		// The saved config file does not contain the field name when read as ISO-8859-1 text.
		assertFalse(new String(Files.readAllBytes(Path.of("data/info/config.tcd")), "ISO-8859-1").contains("anzahlFragen"));

		klick(knopf(menue, "Optionen"));
		optionen = fenster(Options.class);
		JComboBox<?> wieder = alle(optionen, JComboBox.class).get(0);
		assertEquals("16", wieder.getSelectedItem());
		// Reopening shows the stored values; zurück then discards the choice of 10, so the config
		// still reads 16.
		assertFalse(alle(optionen, JBooleanBox.class).get(0).isPositive());
		SwingUtilities.invokeAndWait(() -> wieder.setSelectedItem("10"));
		klick(knopf(optionen, "zurück"));
		assertEquals(16, new Config().getAnzahlFragen());

		klick(knopf(menue, "Spielen"));
		// The theme selection offers only playable themes.
		List<String> themen = knopfTexte(fenster(StartGame.class));
		assertFalse(themen.contains("Narnia"));
		assertTrue(themen.contains("Bibel"));
	}

	@Test
	void hilfeUndHistoryZeigenIhreTexte() {
		ThinkComplicate menue = starte();
		klick(knopf(menue, "Hilfe"));
		InfoText hilfe = fenster(InfoText.class);
		assertEquals("Hilfe", hilfe.getTitle());
		// The text sits in an AWT TextArea, which the same component search finds.
		assertTrue(alle(hilfe, TextArea.class).get(0).getText().startsWith("Think Complicate - Hilfe\n"));
		klick(knopf(hilfe, "zurück"));
		assertFalse(hilfe.isShowing());

		klick(knopf(menue, "History"));
		assertTrue(alle(fenster(InfoText.class), TextArea.class).get(0).getText().startsWith("Version 4.50\n"));
	}

	@Test
	void dankMitWebseite() {
		klick(knopf(starte(), "Dank"));
		InfoText dank = fenster(InfoText.class);
		assertEquals("Dank", dank.getTitle());
		String texte = "";
		for (JLabel l : alle(dank, JLabel.class))
			texte += l.getText();
		// The thanks window spreads its text over several labels, so they are joined before the
		// check.
		assertTrue(texte.contains("Anna Beispiel"));
		assertTrue(knopf(dank, "zur Webseite").isShowing());
	}
}
