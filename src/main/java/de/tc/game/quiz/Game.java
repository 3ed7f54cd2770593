/*
 * Runs one quiz round. The constructor opens StartGame, whose theme choice calls
 * prepareGameAndStart, and play then opens one QuestionRound per question. Each round reports
 * right answers through answeredCorrect and calls play again until the configured count is reached
 * and the result is shown. Joker calls playOhneHochzaehlen to replace the current question without
 * counting it. used collects every question drawn so far.
 */
package de.tc.game.quiz;

import de.galraria.io.AudioFile;
import de.tc.game.ThinkComplicate;
import de.tc.questions.Question;
import de.tc.questions.QuestionList;
import de.tc.util.info.Config;
import de.tc.util.info.HighscoreStand;
import de.tc.util.info.Themes;
import de.tc.util.personal.Constants;
import de.tc.util.personal.PersonalImageIcon;

import java.util.ArrayList;

import javax.swing.JOptionPane;

public class Game
{
  private QuestionList questionList;
  private int anz, korrekteAntwort;
  private Joker joker;
  private Themes thema;
  private int aktAnz; 
  private QuestionRound aktRound;
  private final HighscoreStand highscore;
  private final ThinkComplicate thinkComplicate;
  private final Config config;
  private final ArrayList<Question> used = new ArrayList<Question>();
  /**
   * With false, the 'neue Frage' joker stays enabled.
   */
  private static final boolean TRY_ALL = false;
   
  public Game(ThinkComplicate complicate, Config pConfig, HighscoreStand pHighScore)
  {
    highscore = pHighScore;
    config = pConfig;
    thinkComplicate = complicate;
    new StartGame(this, highscore, config);
  }
  
  public void prepareGameAndStart(Themes tThema)
  {
    thema = tThema;
    questionList = QuestionList.load(thema);
    anz = config.getAnzahlFragen();
    aktAnz = 0;
    korrekteAntwort = 0;
    joker = new Joker(this, TRY_ALL);
    play();
  }
  
  public void play()
  {
    // aktAnz counts questions opened. With anz 10, answering the tenth question calls play with
    // aktAnz 10, which shows the result instead of a new round.
    if (aktAnz != anz)
    {
      aktAnz++;
      playOhneHochzaehlen();
    }
    else
    {
      presentHighscore();
    }
  }
  
  /**
   * präsentiert den Highscore am Ende einer Runde
   */

  private void presentHighscore()
  {
    String tBonustext = null;
    PersonalImageIcon image;
    String anzT;
    if (korrekteAntwort == anz)
    {
      image = PersonalImageIcon.MEDAILLE;
      anzT = "alle";
      // Bonus texts appear only for a perfect round where add returns true. containsThree is
      // tested before containsMoreThanThree and takes precedence.
      if (highscore.add(thema))
      {
        if (highscore.containsThree(config))
        {
          tBonustext = "SUPER!" + "\n\nDu hast drei Themengebiete" + "\neinmal richtig durchgespielt."
              + "\n\nDer Button 'Bonus' ist nun freigeschaltet.";
        } else if (highscore.containsMoreThanThree(config))
        {
          tBonustext = "SUPER!" + "\n\nDu hast das Thema \"" + thema + "\" \neinmal richtig durchgespielt."
              + "\n\nDer Button ist nun im" + "\nBonusspiel freigeschaltet.";
        }
      }
    } else
    {
      image = null;
      anzT = korrekteAntwort + " von " + anz;
    }
    // Integer half: with anz 10 the threshold is 5, so at least 6 right answers earn the
    // congratulation; with anz 12 it takes 7.
    String text = (korrekteAntwort > anz / 2 ? "Herzlichen Gl\u00fcckwunsch!" : "Ergebnis:") + "\n\nSie haben "
        + anzT + " Fragen richtig beantwortet.";
    JOptionPane.showMessageDialog(null, text, "Auswertung", JOptionPane.PLAIN_MESSAGE, image);
    if (tBonustext != null)
    {
      // The sound plays while the modal dialog is open and stops once it is closed. After that,
      // the menu's bonus button is re-checked.
      AudioFile sound = new AudioFile(Constants.SOUND + "good.wav");
      sound.play();
      JOptionPane.showMessageDialog(null, tBonustext, "SUPER", JOptionPane.PLAIN_MESSAGE, new PersonalImageIcon(
          "pokal.gif"));
      sound.stop();
      thinkComplicate.enablementBonusbutton();
    }
  }
  
  public int getAktAnz()
  {
    return aktAnz;
  }

  public int getAnz()
  {
    return anz;
  }
  
  public Question getRandomQuestion()
  {
    // Passes the used list to the draw, then records the drawn question in it.
    Question tErg = questionList.getRandomQuestion(used);
    used.add(tErg);
    return tErg;
  }

  public Joker getJoker()
  {
    return joker;
  }

  public void answeredCorrect()
  {
    korrekteAntwort++;
  }

  public QuestionRound getAktRound()
  {
    return aktRound;
  }

  public void playOhneHochzaehlen()
  {
    aktRound = new QuestionRound(this);
  }
}
