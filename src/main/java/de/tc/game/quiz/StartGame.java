/*
 * Theme selection window for a quiz round. StartFrame builds the theme buttons through addButtons.
 * A click hides this window and starts the Game with the theme that Themes.convert reads from the
 * event.
 */
package de.tc.game.quiz;

import de.tc.game.util.StartFrame;
import de.tc.util.info.Config;
import de.tc.util.info.HighscoreStand;
import de.tc.util.info.Themes;
import de.tc.util.personal.PersonalImageIcon;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

public class StartGame extends StartFrame
{
  private static final long serialVersionUID = -8358458709179844417L;
  private final Game game;
  
  public StartGame(Game pGame, HighscoreStand pHighScore, Config pConfig)
  {
    super("Gebiet auswählen", pConfig, pHighScore);
    game = pGame;
    addButtons(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        StartGame.this.setVisible(false);
        game.prepareGameAndStart(Themes.convert(e));
      }
    });
    setVisible(true);
  }

  /**
   * These overrides supply the texts and icon that StartFrame shows; the count text asks for a
   * single theme.
   */
  @Override
  public String getAnzahlThemen()
  {
    return "ein Themengebiet";
  }

  @Override
  public PersonalImageIcon getButtonIcon()
  {
    return PersonalImageIcon.SMILEY;
  }

  @Override
  public JLabel getUberschrift()
  {
    return new JLabel("Themengebiet auswählen");
  }  
}
