/*
 * Holds one quiz question with its title, one right answer and three wrong answers, and hands the
 * answers out in random order for a four-choice or two-choice round. It is serializable so that
 * lists of questions can be stored.
 */
package de.tc.questions;

import de.galraria.util.MathV2;

import java.io.Serializable;

public class Question implements Serializable {

	private static final long serialVersionUID = -9126447346399403571L;
	private final String title, question, rightAnswer;
	private final String[] wrongAnswers;
	public Question(String t, String q, String r, String w1, String w2,
			String w3) {
		title = t;
		question = q;
		rightAnswer = r;
		wrongAnswers = new String[] { w1, w2, w3 };
	}

	public String getTitle() {
		return title;
	}

	public String getQuestion() {
		return question;
	}

	public String getRightAnswer() {
		return rightAnswer;
	}

	public String[] getAnswers() {
		String[] answers = new String[4];
		int num;
		// Each wrong answer goes into a slot picked at random, redrawing while that slot is taken;
		// after three placements one slot is left, and the scan below fills it with the right
		// answer.
		for (int i = 0; i < 3; i++) {
			do {
				num = MathV2.randomInt(4);
			} while (answers[num] != null);
			answers[num] = wrongAnswers[i];
		}
		int i = 0;
		while (answers[i] != null) {
			i++;
		}
		answers[i] = rightAnswer;
		return answers;		
	}

	public String[] getTwoAnswers() {
		String[] answers = new String[2];
		// One of the two slots, picked at random, gets one of the three wrong answers picked at
		// random, and the other slot gets the right answer.
		int bad = MathV2.randomInt(2);
		answers[bad] = wrongAnswers[MathV2.randomInt(3)];
		answers[1 - bad] = rightAnswer;
		return answers;
	}

	@Override
	public String toString() {
		String text = "";
		text += "Titel: " + title + "\n";
		text += "Frage: " + question + "\n";
		text += "richtig: " + rightAnswer;
		text += "\nfalsche: " + wrongAnswers[0] + "\n" + wrongAnswers[1] + "\n"
				+ wrongAnswers[2];
		return text;
	}
}
