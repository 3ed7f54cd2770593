/*
 * Lists the quiz themes, each with an earlier question count. toString builds the button label,
 * convert maps a button's action command back to its theme, and getFileName picks each theme's
 * question file by ordinal. main prints each theme's question count and how many are new.
 */
package de.tc.util.info;

import de.tc.questions.QuestionList;
import de.tc.util.personal.Constants;

import java.awt.event.ActionEvent;

public enum Themes {
	Allgemein(120), Narnia(68), Sola_Arpke(52), Musik(96), Bibel(96), Scheibenwelt(
			102), Kino_and_TV(117), Geschichte(49)
	;
	private final int oldAnz;

	private Themes(int pOldAnz) {
		oldAnz = pOldAnz;
	}

	@Override
	public String toString() {
		// Example: Kino_and_TV becomes "Kino & TV"; every "and" in a name is replaced.
		return name().replaceAll("_", " ").replaceAll("and", "&");
	}

	/**
	 * to get the Kind by a Event
	 * 
	 * @param e
	 *            A button on the GUI
	 * @return the Kind, that the button presents
	 */
	public static Themes convert(ActionEvent e) {
		String t = e.getActionCommand();
		for (Themes theme : values()) {
			if (theme.toString().equals(t)) {
				return theme;
			}
		}
		return null;
	}

	public static void main(String[] args) {
		int gesamt = 0;
		int neu = 0;
		for (Themes theme : Themes.values()) {
			int anz = QuestionList.load(theme).size();
			gesamt += anz;
			neu += anz - theme.oldAnz;
			System.out.printf("%-20sdavon neu:%4d\n", theme + ": " + anz + ",",
					anz - theme.oldAnz);
		}
		System.out.printf("\nGesamt: %-12sdavon neu:%4d", gesamt + ",", neu);
	}

	public String getFileName() {
		// Reordering the constants changes their ordinals, which points each theme at another
		// file.
		return Constants.DATA + ordinal() + ".tc";
	}
}
