/*
 * Base window for choosing a quiz theme, laid out as a five-row grid. The constructor fills the
 * first two rows with a red, centred heading and a hint text that names how many themes to pick,
 * both taken from subclass hooks. Subclasses then call addButtons to fill the last three rows with
 * one button per playable theme from the config. Each button is marked or disabled according to
 * the record of solved themes.
 */
package de.tc.game.util;

import de.tc.util.info.Config;
import de.tc.util.info.HighscoreStand;
import de.tc.util.info.Themes;
import de.tc.util.personal.PersonalImageIcon;
import de.tc.util.personal.PersonalJFrame;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public abstract class StartFrame extends PersonalJFrame {

	private static final long serialVersionUID = -3887540781622473707L;
	private final HighscoreStand highScore;
	private final Config config;

	protected StartFrame(String pFrame, Config pConfig, HighscoreStand pHighScore) {
		super(pFrame);
		setLayout(new GridLayout(5, 1));
		JLabel tLabel = getUberschrift();
		tLabel.setForeground(Color.RED);
		tLabel.setHorizontalAlignment(SwingConstants.CENTER);
		add(tLabel);

		highScore = pHighScore;
		config = pConfig;
		JPanel text = new JPanel();
		text.add(new JLabel("Wählen Sie " + getAnzahlThemen() + " aus."));
		text.add(new JLabel("Die Sola-Fragen sollten nicht zu ernst genommen werden...^^"));
		add(text);
	}
	public abstract String getAnzahlThemen();
	public abstract PersonalImageIcon getButtonIcon();
	public abstract JLabel getUberschrift();
	protected void addButtons(ActionListener l) {
		JPanel buttonfield[] = { new JPanel(), new JPanel(), new JPanel() };
		ArrayList<Themes> bereiche = config.getPlayableThemes();

		JButton[] buttons = new JButton[bereiche.size()];
		for (int i = 0; i < bereiche.size(); i++) {
			buttons[i] = new JButton(bereiche.get(i).toString());
			// A solved theme gets the subclass icon if one is given; an unsolved theme is disabled
			// only when there is no icon, so with an icon every button stays clickable.
			if (highScore.contains(bereiche.get(i))) {
				if (getButtonIcon() != null) {
					buttons[i].setIcon(getButtonIcon());
				}
			} else if (getButtonIcon() == null) {				
				buttons[i].setEnabled(false);
			}
			// All buttons share one listener; because the action command defaults to the button
			// text, Themes.convert can map it back to the theme.
			buttons[i].addActionListener(l);
			// Buttons are dealt round-robin into three rows: with seven themes, indices 0, 3 and 6
			// go to the first row, 1 and 4 to the second, and 2 and 5 to the third.
			buttonfield[i % 3].add(buttons[i]);
		}

		add(buttonfield[0]);
		add(buttonfield[1]);
		add(buttonfield[2]);
	}
}
