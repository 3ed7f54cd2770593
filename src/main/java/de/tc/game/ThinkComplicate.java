/*
 * Main menu and entry point. It builds a window with logo, intro line, seven buttons and version
 * label, and loads the config and highscore once. Those same two objects are passed to every game,
 * bonus and options window it opens. Clicks are dispatched by button text. The bonus button is
 * enabled only while the highscore satisfies containsMoreThanThree for the config, and Options and
 * Game trigger this check again.
 */
package de.tc.game;

import de.galraria.games.VersionsNummer;
import de.tc.bonusgame.StartBonus;
import de.tc.game.quiz.Game;
import de.tc.util.info.Config;
import de.tc.util.info.HighscoreStand;
import de.tc.util.personal.PersonalImageIcon;
import de.tc.util.personal.PersonalJFrame;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ThinkComplicate extends PersonalJFrame
{
  public static final String SPIELEN = "Spielen";
  public static final String DANK = "Dank";
  public static final String HISTORY = "History";
  public static final String HILFE = "Hilfe";
  public static final String ENDE = "Ende";
  public static final String BONUS = "Bonus";
  public static final String OPTIONEN = "Optionen";
  private static final long serialVersionUID = 5221940600645440163L;
  private JButton Bonusbutton;
  private final HighscoreStand tHighScore;
  private final Config config;
  /**
   * Order decides placement: button i goes into row i % 3, giving Spielen, Hilfe and Bonus in the
   * first row, Dank and History in the second, and Optionen and Ende in the third.
   */
  private final String[] bereiche =
    {SPIELEN, DANK, OPTIONEN, HILFE, HISTORY, ENDE, BONUS};

  public ThinkComplicate() 
  {
    super("Think Complicate");
    config = new Config();
    tHighScore = HighscoreStand.load();
    JButton[] button = new JButton[bereiche.length];
    JLabel titel = new JLabel(new PersonalImageIcon("logo.gif"), JLabel.CENTER), intro = new JLabel("Ein Spiel um Wissen und Verstand...");
    setLayout(new GridLayout(6,1));
    add(titel);
    JPanel text = new JPanel();
    text.add(intro);
    add(text);
    JPanel[] buttonfield = { new JPanel(), new JPanel(), new JPanel() };
    for (int i = 0; i < bereiche.length; i++)
    {
      button[i] = new JButton(bereiche[i]);
      if (bereiche[i].equals(BONUS))
      {
       // enablementBonusbutton can run here because config and tHighScore are already set above.
       // It must not be called before Bonusbutton is assigned.
       Bonusbutton = button[i];
       enablementBonusbutton();
      }
      button[i].addActionListener(new ThinkComplicateListener());
      buttonfield[i % 3].add(button[i]);
    }
    add(buttonfield[0]);
    add(buttonfield[1]);
    add(buttonfield[2]);
    add(VersionsNummer.getVersionInfoLabel());
    // Closing the main window ends the program, like the Ende button.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setVisible(true);
  }
  
  public void enablementBonusbutton()
  {
    Bonusbutton.setEnabled(tHighScore.containsMoreThanThree(config));
  }

  public static void main(String[] args)
  {
    new ThinkComplicate();
  }

  private class ThinkComplicateListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // The action command defaults to the button text, so it equals one of the constants. Dank,
      // Hilfe and History fall through to InfoText.
      String info = e.getActionCommand();
      if (info.equals(SPIELEN))
      {
        new Game(ThinkComplicate.this, config, tHighScore);
      } else if (info.equals(ENDE))
      {
        System.exit(0);
      } else if (info.equals(BONUS))
      {
        new StartBonus(config, tHighScore);
      } else if (info.equals(OPTIONEN))
        new Options(ThinkComplicate.this, config);
      else
      {
        new InfoText(info);
      }
    }
  }
}
