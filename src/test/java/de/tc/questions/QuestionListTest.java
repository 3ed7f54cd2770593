/*
 * Checks loading and saving of question lists, the choice of an unused random question and the
 * mixing of answers. load caches lists in a static map, so the save test clears it through
 * reflection to force a fresh read. Afterwards that test restores the theme file and clears the
 * cache again.
 */
package de.tc.questions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.tc.util.info.Themes;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class QuestionListTest {

	/** Leert den Zwischenspeicher, damit load die Datei frisch liest. */
	private static void vergessen() throws Exception {
		// The cache field is static, so get(null) reads it.
		Field cache = QuestionList.class.getDeclaredField("cache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	@Test
	void fragenUeberlebenSpeichernUndNeuesLaden() throws Exception {
		Path datei = Path.of(Themes.Geschichte.getFileName());
		byte[] original = Files.readAllBytes(datei);
		try {
			QuestionList liste = QuestionList.load(Themes.Geschichte);
			int anzahl = liste.size();
			liste.add(new Question("Test", "Neue Frage?", "ja", "nein", "vielleicht", "nie"));
			// The assertions show that add with index 0 replaces the first question instead of
			// inserting one: the size grows by one only through the appended question.
			liste.add(0, new Question("Test", "Ersetzt?", "ja", "nein", "vielleicht", "nie"));
			liste.save(Themes.Geschichte);
			vergessen();
			QuestionList neu = QuestionList.load(Themes.Geschichte);
			assertNotSame(liste, neu);
			assertEquals(anzahl + 1, neu.size());
			assertEquals("Ersetzt?", neu.get(0).getQuestion());
			assertEquals("Neue Frage?", neu.get(anzahl).getQuestion());
			// The question at index 1 is untouched by the replacement.
			assertEquals(liste.get(1).getRightAnswer(), neu.get(1).getRightAnswer());
		} finally {
			// Restoring the original bytes and clearing the cache again gives the other tests the
			// unchanged list.
			Files.write(datei, original);
			vergessen();
		}
	}

	@Test
	void zufallsfrageNieEineBenutzte() {
		QuestionList liste = QuestionList.load(Themes.Bibel);
		// For each index every other question counts as used, so the only possible result is that
		// one question, which makes the random choice testable.
		for (int frei = 0; frei < liste.size(); frei++) {
			ArrayList<Question> benutzt = new ArrayList<Question>();
			for (int i = 0; i < liste.size(); i++)
				if (i != frei)
					benutzt.add(liste.get(i));
			assertEquals(liste.get(frei), liste.getRandomQuestion(benutzt));
		}
	}

	@Test
	void antwortenEnthaltenDieRichtigeUndFalscheJeEinmal() {
		Question frage = new Question("T", "F?", "richtig", "falsch1", "falsch2", "falsch3");
		// Thirty repetitions cover different shuffles.
		for (int i = 0; i < 30; i++) {
			String[] vier = frage.getAnswers();
			Arrays.sort(vier);
			assertEquals(List.of("falsch1", "falsch2", "falsch3", "richtig"), Arrays.asList(vier));
			// getTwoAnswers holds the correct answer and one wrong one.
			List<String> zwei = Arrays.asList(frage.getTwoAnswers());
			assertEquals(2, zwei.size());
			assertTrue(zwei.contains("richtig"));
			assertTrue(zwei.get(0).startsWith("falsch") || zwei.get(1).startsWith("falsch"));
		}
	}
}
