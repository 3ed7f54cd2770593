/*
 * Tests the three-by-three bonus game three ways. One test plays through the menu against the
 * computer until a result dialog appears. One checks the question dialog when only one question is
 * available. The rest check line detection and the computer's choice of move directly, on boards
 * built from text. The UI tests run on the event thread through the Spielumgebung helpers, which
 * answer the modal dialogs one after another.
 */
package de.tc.bonusgame;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tc.Spielumgebung;
import de.tc.bonusgame.ki.KISpielzug;
import de.tc.questions.Question;
import de.tc.util.info.HighscoreStand;
import de.tc.util.info.Themes;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BonusGameTest extends Spielumgebung {

	/** Baut das Feld aus Zeilen wie "XO.": X Spieler 1, O Spieler 2 (der Computer), . frei. */
	private static Spielfeld feld(String... zeilen) {
		// Each of the three strings needs at least three characters; any character other than '.'
		// and 'X' gives the field to player 2.
		BonusButton[][] buttons = new BonusButton[3][3];
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++) {
				buttons[i][j] = new BonusButton();
				char c = zeilen[i].charAt(j);
				if (c != '.')
					buttons[i][j].setOwner(c == 'X' ? Player.PLAYER_1 : Player.PLAYER_2);
			}
		return new Spielfeld(buttons);
	}

	@Test
	void gegenDenComputerBisZumEnde() {
		// Three won themes make the Bonus button usable; the stand starts empty because
		// Spielumgebung removes the score file before each test.
		HighscoreStand stand = HighscoreStand.load();
		stand.add(Themes.Allgemein);
		stand.add(Themes.Bibel);
		stand.add(Themes.Musik);
		klick(knopf(starte(), "Bonus"));
		// The first dialog asks for the number of players and the second for the strength of the
		// computer.
		assertTrue(antworte("1 Spieler").contains("Wie viele Spieler"));
		assertTrue(antworte("stark").contains("Wie gut soll die KI sein?"));
		StartBonus start = fenster(StartBonus.class);
		// Only themes in the stand can be chosen, and a chosen one is disabled; after the third
		// choice the window closes.
		assertFalse(knopf(start, "Geschichte").isEnabled());
		klick(knopf(start, "Allgemein"));
		klick(knopf(start, "Bibel"));
		assertFalse(knopf(start, "Bibel").isEnabled());
		klick(knopf(start, "Musik"));
		assertFalse(start.isShowing());

		BonusGame spiel = fenster(BonusGame.class);
		String ende = null;
		// Each pass clicks the first free field and then answers every open dialog with its first
		// button until a result dialog appears; the limit of 50 passes keeps a broken game from
		// looping forever.
		for (int zug = 0; zug < 50 && ende == null; zug++) {
			for (BonusButton feld : alle(spiel, BonusButton.class))
				if (feld.isEnabled()) {
					klick(feld);
					break;
				}
			for (String text; ende == null && (text = antworte(null)) != null;)
				if (text.matches("(Gewonnen|Verloren|Unentschieden)!: .*"))
					ende = text;
		}
		assertNotNull(ende);
		assertFalse(spiel.isShowing());
	}

	@Test
	void einzigeFrageMitLangemWortWirdZweimalGestellt() throws Exception {
		// The long word checks that the question dialog shows it unbroken.
		String wort = "Rindfleischetikettierungsüberwachungsaufgabenübertragungsgesetz";
		nurDieseFragen(Themes.Narnia, new Question("Narnia", "Welches Gesetz heißt " + wort + "?", wort, "b", "c", "d"));
		// With only one Narnia question, both calls must still ask it, so the question is repeated
		// rather than skipped.
		AskQuestion frage = new AskQuestion(new Themes[] { Themes.Narnia });
		SwingUtilities.invokeLater(() -> {
			frage.ask();
			frage.ask();
		});
		List<String> dialoge = new ArrayList<String>();
		// The timeout fails the test if the dialogs never stop; unrelated dialogs are answered too
		// and then dropped by their title.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			for (String text; (text = antworte(null)) != null;)
				dialoge.add(text);
		});
		dialoge.removeIf(text -> !text.startsWith("Thema: Narnia: "));
		assertEquals(2, dialoge.size());
		assertTrue(dialoge.get(0).contains(wort));
	}

	@Test
	void dreiInEinerReiheSpalteUndDiagonale() {
		String[][] linien = { { "XXX", "...", "..." }, { "...", "XXX", "..." }, { "...", "...", "XXX" },
				{ "X..", "X..", "X.." }, { ".X.", ".X.", ".X." }, { "..X", "..X", "..X" },
				{ "X..", ".X.", "..X" }, { "..X", ".X.", "X.." } };
		for (String[] linie : linien) {
			Spielfeld feld = feld(linie);
			// The failure message names the pattern, with its rows joined by '/'.
			assertTrue(feld.foundThree(Player.PLAYER_1), String.join("/", linie));
			assertFalse(feld.foundThree(Player.PLAYER_2));
			assertFalse(feld.isfull());
		}
		// This full board has no line: no row, column or diagonal has three equal owners.
		Spielfeld voll = feld("XOX", "XOO", "OXX");
		assertFalse(voll.foundThree(Player.PLAYER_1) || voll.foundThree(Player.PLAYER_2));
		assertTrue(voll.isfull());
		assertFalse(feld("XOX", "XOO", "OX.").isfull());
	}

	@Test
	void computerGewinntOderWehrtAb() {
		KISpielzug ki = new KISpielzug();
		// decideMove returns row and column counted from 1. Here both sides could complete a row,
		// and the computer takes its own winning square 2,3 instead of blocking at 1,3.
		assertArrayEquals(new int[] { 2, 3 }, ki.decideMove(feld("XX.", "OO.", "X..")));
		assertArrayEquals(new int[] { 3, 1 }, ki.decideMove(feld("O.X", "O.X", "...")));
		// Without a winning move of its own, the computer blocks: 1,3 closes the player's top row,
		// and 3,2 closes the player's middle column.
		assertArrayEquals(new int[] { 1, 3 }, ki.decideMove(feld("XX.", ".O.", "...")));
		assertArrayEquals(new int[] { 3, 2 }, ki.decideMove(feld("OX.", ".X.", "..O")));
	}
}
