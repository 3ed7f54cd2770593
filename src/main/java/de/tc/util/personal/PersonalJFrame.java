package de.tc.util.personal;

import javax.swing.JFrame;

/**
 * Grundfenster aller Fenster des Spiels: packt das Fenster beim Anzeigen auf seine Größe und
 * zentriert es auf dem Bildschirm.
 */
public class PersonalJFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	public PersonalJFrame(String title) {
		super(title);
	}

	@Override
	public void setVisible(boolean b) {
		if (b) {
			pack();
			setLocationRelativeTo(null);
		}
		super.setVisible(b);
	}
}
