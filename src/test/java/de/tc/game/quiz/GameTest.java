/*
 * Plays quiz rounds through the real windows: a full round with all correct answers, one wrong
 * answer, the three jokers, the effect of the ratio joker, line breaking of long words and the
 * keyboard shortcuts. After each click, the current round is found as the newest visible
 * QuestionRound. Every answer opens a modal dialog that antworte must close before the next round
 * shows. Score and config files start empty, so a round has 12 questions unless a test saves
 * another count first.
 */
package de.tc.game.quiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tc.Spielumgebung;
import de.tc.game.ThinkComplicate;
import de.tc.questions.Question;
import de.tc.util.info.Config;
import de.tc.util.info.HighscoreStand;
import de.tc.util.info.Themes;
import de.tc.util.personal.PersonalImageIcon;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GameTest extends Spielumgebung {

	/** Startet das Spiel und klickt "Spielen" und das Thema. */
	private static void spiele(String thema) {
		klick(knopf(starte(), "Spielen"));
		klick(knopf(fenster(StartGame.class), thema));
	}

	private static AbstractButton joker(QuestionRound runde, String name) {
		return knopf(runde.getContentPane(), name);
	}

	private static JButton falscheAntwort(QuestionRound runde) {
		// Picks button 1 when button 0 is the correct one and button 0 otherwise, so the result is
		// always a wrong answer.
		return runde.getButtons()[runde.getButtons()[0] == runde.getCorrectButton() ? 1 : 0];
	}

	/** Drückt die Taste auf der Antwort, die beim Öffnen den Fokus hat. */
	private static void taste(JButton antwort, int code, char zeichen) {
		// The event is posted with invokeLater so that a modal dialog opened by the key does not
		// block the test thread.
		SwingUtilities.invokeLater(() -> antwort.dispatchEvent(
				new KeyEvent(antwort, KeyEvent.KEY_PRESSED, 0, 0, code, zeichen)));
	}

	private static long gesperrt(QuestionRound runde) {
		// Counts the disabled answer buttons of the round.
		return List.of(runde.getButtons()).stream().filter(b -> !b.isEnabled()).count();
	}

	@Test
	void rundeAllesRichtigSpeichertDasThemaUndGibtDenBonusFrei() {
		HighscoreStand stand = HighscoreStand.load();
		stand.add(Themes.Bibel);
		stand.add(Themes.Musik);
		ThinkComplicate menue = starte();
		klick(knopf(menue, "Spielen"));
		StartGame start = fenster(StartGame.class);
		// A theme already in the stand shows the smiley icon; one not yet won shows none.
		assertSame(PersonalImageIcon.SMILEY, knopf(start, "Bibel").getIcon());
		assertNull(knopf(start, "Allgemein").getIcon());
		klick(knopf(start, "Allgemein"));
		assertFalse(start.isShowing());

		// Each correct answer brings a confirmation dialog and closes the round before the next
		// one opens.
		for (int i = 1; i <= 12; i++) {
			QuestionRound runde = fenster(QuestionRound.class);
			assertEquals("Frage " + i + " von 12", runde.getTitle());
			klick(runde.getCorrectButton());
			assertEquals("Richtig: Die Antwort ist richtig.", antworte(null));
			assertFalse(runde.isShowing());
		}
		// After the last round come the evaluation and then the bonus message, because Allgemein
		// makes three won themes with Bibel and Musik; after that no dialog is left.
		assertTrue(antworte(null).startsWith("Auswertung: Herzlichen Glückwunsch!\n\nSie haben alle Fragen"));
		assertTrue(antworte(null).contains("Du hast drei Themengebiete"));
		assertNull(antworte(null));
		// A fully correct round stores the theme, and the menu enables Bonus again.
		assertTrue(HighscoreStand.load().contains(Themes.Allgemein));
		assertTrue(knopf(menue, "Bonus").isEnabled());
	}

	@Test
	void falscheAntwortZaehltMitUndSpeichertNichts() {
		// The count is saved before the game starts, so the round reads 10 questions.
		Config config = new Config();
		config.setAnzahlFragen("10");
		config.save();
		spiele("Musik");
		QuestionRound erste = fenster(QuestionRound.class);
		JButton falsch = falscheAntwort(erste);
		klick(falsch);
		// The wrong-answer dialog names the text of the correct answer's button.
		assertEquals("Falsch: Die Antwort ist falsch.\nRichtig wäre gewesen:\n\n" + erste.getCorrectButton().getText(),
				antworte(null));
		for (int i = 2; i <= 10; i++) {
			QuestionRound runde = fenster(QuestionRound.class);
			assertEquals("Frage " + i + " von 10", runde.getTitle());
			klick(runde.getCorrectButton());
			antworte(null);
		}
		assertTrue(antworte(null).contains("Sie haben 9 von 10 Fragen richtig beantwortet."));
		assertNull(antworte(null));
		// 9 of 10 correct does not store the theme.
		assertFalse(HighscoreStand.load().contains(Themes.Musik));
	}

	@Test
	void jokerJeEinmal() {
		spiele("Geschichte");
		QuestionRound runde = fenster(QuestionRound.class);
		// With the second chance active, a wrong answer gets the short message, disables only that
		// answer and keeps the same round open.
		klick(joker(runde, "2. Chance"));
		JButton falsch = falscheAntwort(runde);
		klick(falsch);
		assertEquals("Falsch: Die Antwort ist falsch.", antworte(null));
		assertFalse(falsch.isEnabled());
		assertSame(runde, fenster(QuestionRound.class));

		klick(joker(runde, "?? : ??"));
		// The ratio joker leaves the correct answer enabled; counting the wrong answer already
		// disabled, at least two are disabled.
		assertTrue(runde.getCorrectButton().isEnabled());
		assertTrue(gesperrt(runde) >= 2);

		// A new question replaces the round without counting it, and every non-answer button in
		// the new round is disabled, since each joker has been used once.
		klick(joker(runde, "neue Frage"));
		QuestionRound neu = fenster(QuestionRound.class);
		assertNotSame(runde, neu);
		assertEquals("Frage 1 von 12", neu.getTitle());
		for (AbstractButton b : alle(neu.getContentPane(), AbstractButton.class))
			if (!List.of(neu.getButtons()).contains(b))
				assertFalse(b.isEnabled(), b.getText());
		klick(neu.getCorrectButton());
		antworte(null);
		// Answering the replacement moves on to question 2.
		assertEquals("Frage 2 von 12", fenster(QuestionRound.class).getTitle());
	}

	@Test
	void fragezeichenJokerSperrtNieDieRichtigeAntwort() {
		// Fresh games are repeated because the joker's split is random.
		for (int i = 0; i < 15; i++) {
			spiele("Bibel");
			QuestionRound runde = fenster(QuestionRound.class);
			AbstractButton fragezeichen = joker(runde, "?? : ??");
			klick(fragezeichen);
			// The button text becomes two percentages summing to 100, and the number of disabled
			// answers is the first one divided by 25 with integer division; for example 50 : 50
			// disables 2 and 25 : 75 disables 1.
			int anteil = Integer.parseInt(fragezeichen.getText().split(" : ")[0]);
			assertEquals(100, anteil + Integer.parseInt(fragezeichen.getText().split(" : ")[1]));
			assertEquals(anteil / 25, gesperrt(runde), fragezeichen.getText());
			assertTrue(runde.getCorrectButton().isEnabled());
		}
	}

	@Test
	void wortLaengerAlsEineZeileBleibtGanz() throws Exception {
		// An 80-character word is longer than one line of the question label.
		String wort = "x".repeat(80);
		nurDieseFragen(Themes.Narnia, new Question("Narnia", wort + " auf Deutsch?", "a", "b", "c", "d"),
				new Question("Narnia", "Ist " + wort + " ein Wort?", "a", "b", "c", "d"));
		spiele("Narnia");
		Set<List<String>> gezeigt = new HashSet<List<String>>();
		for (int i = 0; i < 2; i++) {
			QuestionRound runde = fenster(QuestionRound.class);
			List<String> zeilen = new ArrayList<String>();
			// Component 1 of the content pane holds one label per question line.
			for (JLabel zeile : alle((Container) runde.getContentPane().getComponent(1), JLabel.class))
				zeilen.add(zeile.getText());
			gezeigt.add(zeilen);
			// Nach der zweiten Runde gäbe es keine unbenutzte Frage mehr.
			if (i == 0) {
				klick(runde.getCorrectButton());
				antworte(null);
			}
		}
		// The word is never split: it gets a line of its own, and each following line starts with
		// the space before its first word. A set is used because the two questions come in random
		// order.
		assertEquals(Set.of(List.of(wort, " auf Deutsch?"), List.of("Ist", " " + wort, " ein Wort?")), gezeigt);
	}

	@Test
	void tastenRUndTAufDerAntwort() {
		spiele("Allgemein");
		QuestionRound runde = fenster(QuestionRound.class);
		JButton[] antworten = runde.getButtons();
		// R marks exactly one answer, green if it is the correct one and red otherwise.
		taste(antworten[0], KeyEvent.VK_R, 'r');
		ruhig();
		int gefaerbt = 0;
		for (JButton b : antworten) {
			if (b.getForeground().equals(Color.GREEN) || b.getForeground().equals(Color.RED)) {
				gefaerbt++;
				assertEquals(b == runde.getCorrectButton(), b.getForeground().equals(Color.GREEN));
			}
		}
		assertEquals(1, gefaerbt);

		// T answers correctly and the game continues with question 2.
		taste(antworten[0], KeyEvent.VK_T, 't');
		assertEquals("Richtig: Die Antwort ist richtig.", antworte(null));
		assertEquals("Frage 2 von 12", fenster(QuestionRound.class).getTitle());
	}
}
