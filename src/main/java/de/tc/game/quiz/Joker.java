/*
 * Three one-shot jokers for the running quiz. One shared listener dispatches by button text and
 * disables each button after use. 'neue Frage' replaces the current QuestionRound without counting
 * it. '?? : ??' disables random wrong answers of the current round. '2. Chance' sets a flag that
 * the round reads through useSecond.
 */
package de.tc.game.quiz;

import de.galraria.util.MathV2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class Joker implements ActionListener
{
  private static final String NAECHSTE = "neue Frage";
  private static final String SECOND = "2. Chance";
  private static final String FRAGEZEICHEN = "?? : ??";
  private final JPanel JOKERPANEL;
  private boolean useSecond;
  private final Game game;

  public Joker(Game pGame, boolean alleFragen)
  {
    game = pGame;
    JButton[] joker = { new JButton(SECOND), new JButton(FRAGEZEICHEN), new JButton(NAECHSTE) };  
    JOKERPANEL = new JPanel();
    JOKERPANEL.setBorder(new BevelBorder(1));
    JOKERPANEL.add(new JLabel("Joker:"));
    for (int i = 0; i < joker.length; i++)
    {
      joker[i].addActionListener(this);
      JOKERPANEL.add(joker[i]);
    }
    useSecond = false;
    if (alleFragen)
      joker[2].setEnabled(false);
  }
  
  /**
   * Returns the flag and clears it, so the second chance covers only the next answer click. That
   * click uses up the flag whether it is right or wrong.
   */
  public boolean useSecond()
  {
    boolean x = useSecond;
    useSecond = false;
    return x;
  }

  public JPanel getPanel()
  {
    return JOKERPANEL;
  }

  public void actionPerformed(ActionEvent e)
  {
    JButton action = (JButton) e.getSource();
    QuestionRound akt = game.getAktRound();
    String joki = action.getText();
    if (joki.equals(NAECHSTE))
    {
      akt.dispose();
      game.playOhneHochzaehlen();
    } else if (joki.equals(FRAGEZEICHEN))
    {
      int anz = MathV2.randomInt(3);
      // The label shows the split; with anz 1 it reads 50 : 50, and the loop below disables up to
      // anz + 1, here two, wrong answers.
      action.setText((25 * (anz + 1)) + " : " + (25 * (3 - anz)));
      JButton tCorrect = akt.getCorrectButton();
      JButton[] but = akt.getButtons();
      for (int i = 0; i <= anz; i++)
      {
        // stop once no enabled wrong answer is left
        boolean remaining = false;
        for (JButton b : but)
          if (b != tCorrect && b.isEnabled())
            remaining = true;
        if (!remaining)
          break;
        int k;
        // Redraws until it hits an enabled wrong answer; the check above guarantees one exists, so
        // this loop ends.
        do
        {
          k = MathV2.randomInt(but.length);
        } while (but[k] == tCorrect || !but[k].isEnabled());
        but[k].setEnabled(false);
      }
    } else
    {
      useSecond = true;
    }
    action.setEnabled(false);
  }
}
