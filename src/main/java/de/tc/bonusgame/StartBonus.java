/*
 * Lets the user pick three themes through the buttons added with addButtons, then hides itself and
 * opens a BonusGame with them in click order.
 */
package de.tc.bonusgame;

import de.tc.bonusgame.ki.KI;
import de.tc.game.util.StartFrame;
import de.tc.util.info.Config;
import de.tc.util.info.HighscoreStand;
import de.tc.util.info.Themes;
import de.tc.util.personal.PersonalImageIcon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

/** Diese Klasse wählt die Themen aus. Dabei werden drei Themen benötigt.
 *
 */
public class StartBonus extends StartFrame
  {
    private static final long serialVersionUID = -8358458709179844417L;
    private final KI ki;
    /**
     * Count of chosen themes and the next free index in themen.
     */
    private int anz = 0;
    private final Themes[] themen = new Themes[3];
    
    public StartBonus(Config pConfig, HighscoreStand pHighScore)
      {
        super("BonusSpiel - Gebiet auswählen", pConfig, pHighScore);
        // Chosen once, before any theme is picked, and passed unchanged to BonusGame.
        ki = KI.chooseKI();
        addButtons( new ActionListener() {
            public void actionPerformed(ActionEvent e)
              {
                // Stores the theme of the clicked button, then disables it so that one button
                // cannot fill two slots.
                themen[anz] = Themes.convert(e);
                anz++;
                ((JButton)e.getSource()).setEnabled(false);
                if (anz == 3)
                  {
                    // The selection frame is hidden, and the game gets the three themes and the KI
                    // from chooseKI.
                    setVisible(false);
                    new BonusGame(themen, ki);
                  }
              }
          }
        );
        setVisible(true);
      }
    
    /**
     * These overrides give StartFrame a Tic-Tac-Toe heading, no button icon and the wording for
     * how many themes are needed.
     */
    @Override
    public JLabel getUberschrift() { return new JLabel(PersonalImageIcon.TIC_TAC_TOE); }
    @Override
    public PersonalImageIcon getButtonIcon() { return null; }
    @Override
    public String getAnzahlThemen() { return "drei Themengebiete"; }
  }
