/*
 * Runs a tic-tac-toe window in which a move is placed only after a quiz question is answered
 * correctly. Each click on a BonusButton goes through ButtonListener: AskQuestion asks, a right
 * answer gives the button to aktiv, and isEndOfGame rebuilds a Spielfeld from the buttons to test
 * for a line or a full board. With ki null, two players alternate after every click. Otherwise
 * aktiv stays PLAYER_1, and ki may place PLAYER_2 after each click.
 */
package de.tc.bonusgame;

import de.galraria.swing.String2Label;
import de.tc.bonusgame.ki.KI;
import de.tc.util.info.Themes;
import de.tc.util.personal.PersonalImageIcon;
import de.tc.util.personal.PersonalJFrame;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/** Diese Klasse erzeugt das eigentliche Fenster.
 *
 */
public class BonusGame extends PersonalJFrame
  {
    private static final long serialVersionUID = 5112154550739327173L;
    /** Enum, um End zu beschreiben. */
    private static enum End
      {
        /**
         * The constant names also serve as the dialog title in endOfGame, e.g. "Gewonnen!".
         */
        Verloren, Unentschieden, Gewonnen;
      }
    /** Bei null gegen echten Spieler, sonst gegen KI. */
    private final KI ki;
    private Player aktiv;
    /**
     * Created only when ki is null, so setAktivPlayer may only be called in that mode.
     */
    private JLabel aktivPlayer;
    private final BonusButton[][] buttons;
    private final AskQuestion askQuestion;
    
    private final void setAktivPlayer()
      {
        aktivPlayer.setText("aktiver Spieler: "+aktiv);
      }
    
    /** Erstellt einen Frame. Erzeugt 9 Buttons. Erzeugt ActionListener. */
    public BonusGame(Themes[] t, KI k)
      {
        super("BonusGame");
          buttons = new BonusButton[Spielfeld.GROESSE][Spielfeld.GROESSE];
        ki = k;
        aktiv = Player.PLAYER_1;
        
        // Five rows: the info panel, the text label, and one panel per board row for GROESSE 3.
        setLayout(new GridLayout(5, 1));
        
        JPanel info = new JPanel();
        info.add(new JLabel(PersonalImageIcon.TIC_TAC_TOE, JLabel.CENTER));
        if (ki == null)
          {
            aktivPlayer = new JLabel();
            setAktivPlayer();
            info.add(aktivPlayer);
          }
        add(info);
        add(new JLabel(String2Label.createString(
            "Hier kannst du gegen den Computer oder einen anderen Spieler\n"+
            "\"Tic-Tac-Toe\" spielen. Ziel ist es, eine Reihe voll zu kriegen. Aber nur,\n"+
            "wer eine Frage richtig beantwortet, darf setzen..."), JLabel.CENTER));
        
        // Erstellt Buttons mit ActionListener
          JPanel pan[] = new JPanel[Spielfeld.GROESSE];
          for (int i=0; i<Spielfeld.GROESSE; i++)
            {
              pan[i] = new JPanel();
              for (int j=0; j<Spielfeld.GROESSE; j++)
                {
                  buttons[i][j] = new BonusButton();
                  buttons[i][j].addActionListener(new ButtonListener());
                  pan[i].add(buttons[i][j]);
                }
              add(pan[i]);
            }
        
        // The window is shown before AskQuestion loads the question lists of the themes.
        setVisible(true);
        
        // Bindet Fragen-Sammlung
          askQuestion = new AskQuestion(t);
      }
    
    private void endOfGame(End w)
      {
        PersonalImageIcon image = null;
        String text;
        switch(w)
          {
            case Verloren:      text = "Sie haben verloren!"; break;
            // Against ki only the human can win, so the text is fixed; between two players the
            // winner is aktiv, e.g. "Spieler 2 hat gewonnen!".
            case Gewonnen:      text = ki != null ? "Sie haben gewonnen!" :
                                          aktiv+" hat gewonnen!";
                                image = PersonalImageIcon.MEDAILLE;
                                break;
            default:            text = "Das Spiel endet unentschieden!";
          }
        JOptionPane.showMessageDialog(null, text, w+"!", JOptionPane.PLAIN_MESSAGE, image);
        // Hides the window rather than disposing it.
        setVisible(false);
      }
    
    private End isEndOfGame(Player pAktiv, End erg)
      {
        Spielfeld feld = new Spielfeld(buttons);
        // A win is tested before fullness, so a ninth move that completes a line yields erg, not
        // Unentschieden; only pAktiv is tested because only its move changed the board.
        End x = feld.foundThree(pAktiv) ? erg : null;
        if (x == null && feld.isfull()) x = End.Unentschieden;
        return x;
      }
    
    /** Listener, der das eigentliche Buttonsetzten realisiert. Führt
     *  auch Spielendüberprüfung durch. */
    private class ButtonListener implements ActionListener
      {
        public void actionPerformed(ActionEvent e)
          {
            End x = null;
            if (askQuestion.ask())
              {
                BonusButton button = (BonusButton)e.getSource();
                // setOwner also disables the button, so a taken cell cannot be clicked again.
                button.setOwner(aktiv);
                
                x = isEndOfGame(aktiv, End.Gewonnen);
                if (x != null)
                  {
                    endOfGame(x);
                    return;
                  }
              }
            if (ki == null)
              {
                // The turn passes even after a wrong answer, which only forfeits the placement.
                aktiv = (aktiv == Player.PLAYER_1 ? Player.PLAYER_2 : Player.PLAYER_1);
                setAktivPlayer();
              }
            else
              {
                if (ki.answeredQuestion())
                  {
                    // The returned button gets PLAYER_2 and is disabled; passing End.Verloren
                    // makes a PLAYER_2 line report a loss.
                    ki.search(buttons).setOwner(Player.PLAYER_2);
                    x = isEndOfGame(Player.PLAYER_2, End.Verloren);
                    if (x != null) endOfGame(x);
                  }
              }
          }
       // end ButtonListener
      }
  }
