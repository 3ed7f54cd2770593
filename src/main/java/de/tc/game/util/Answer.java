/*
 * Shows modal result dialogs for a quiz answer: right() confirms a correct answer, and wrong()
 * reports a wrong one, adding the correct answer after a blank line when info is not null.
 */
package de.tc.game.util;

import de.tc.util.personal.PersonalImageIcon;

import javax.swing.JOptionPane;

public class Answer {

    public static void right() {
        JOptionPane.showMessageDialog(null, "Die Antwort ist richtig.",
                "Richtig", JOptionPane.WARNING_MESSAGE, PersonalImageIcon.RIGHT);
    }

    public static void wrong(String info) {
        StringBuffer text = new StringBuffer("Die Antwort ist falsch.");
        if (info != null) {
            text.append("\nRichtig wäre gewesen:\n\n").append(info);
        }
        JOptionPane.showMessageDialog(null, text, "Falsch", JOptionPane.WARNING_MESSAGE, PersonalImageIcon.WRONG);
    }
}
