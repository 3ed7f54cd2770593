/*
 * Computer opponent for the bonus game. chooseKI asks for one or two players and, for one player,
 * a strength that becomes the chance of answering a question right. search hands the board to
 * KISpielzug and picks the chosen button. answeredQuestion draws a right or wrong answer and shows
 * it.
 */
package de.tc.bonusgame.ki;

import de.tc.bonusgame.BonusButton;
import de.tc.bonusgame.Spielfeld;
import de.tc.util.personal.PersonalImageIcon;

import javax.swing.JOptionPane;

public class KI
{
  private final double fakt;
  private final KISpielzug spielzug = new KISpielzug();

  private KI(double pFakt)
  {
    fakt = pFakt;
  }
  
  /**
   * Returns null when two players are chosen or the first dialog is closed (-1). Closing the
   * second dialog picks the weakest level, just like 'schwach'.
   */
  public static KI chooseKI()
  {
    String[] options = {"1 Spieler", "2 Spieler"};
    int z = JOptionPane.showOptionDialog(null, "Wie viele Spieler wollen spielen?", "Spieler", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    if (z == 0)
    {
      String[] options2 = {"schwach", "mittel", "stark"};
      z = JOptionPane.showOptionDialog(null, "Wie gut soll die KI sein?", "KI", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options2, options2[0]);
      switch(z)
      {
      case -1:
      case 0: return new KI(0.65);
      case 1: return new KI(0.76);
      case 2: return new KI(0.87);
      }
      
    }
    return null;
  }

  public BonusButton search(BonusButton[][] buttons)
  {
    int[] erg = spielzug.decideMove(new Spielfeld(buttons));
    // decideMove reports row and column counted from 1, so both are reduced by 1 to index the
    // array.
    return buttons[erg[0]-1][erg[1]-1];
  }

  public boolean answeredQuestion()
  {
    // fakt is a probability; with 0.76 the computer answers right in about 76 of 100 questions.
    boolean erg = Math.random() < fakt;
    if (erg) JOptionPane.showMessageDialog(null, "Der Computer beantwortet die Frage richtig.", "Richtig", JOptionPane.WARNING_MESSAGE, PersonalImageIcon.RIGHT);
    else JOptionPane.showMessageDialog(null, "Der Computer beantwortet die Frage falsch.", "Falsch", JOptionPane.WARNING_MESSAGE, PersonalImageIcon.WRONG);
    return erg;
  }
}
