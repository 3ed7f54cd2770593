package de.tc.game.quiz;

import de.galraria.util.MathV2;
import de.tc.game.util.Answer;
import de.tc.questions.Question;
import de.tc.util.personal.PersonalJFrame;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class QuestionRound extends PersonalJFrame
{
  private static final long serialVersionUID = 3410056058925656418L;
  private final JButton[] buttons;
  private final JLabel titel;
  private JButton correctButton;
  private final Game game;

  public QuestionRound(Game pGame)
  {
    super("Frage " + pGame.getAktAnz() + " von " + pGame.getAnz());
    game = pGame;
    Question question = game.getRandomQuestion();
    String[] answers = question.getAnswers();
    // Exactly four answer buttons, so getAnswers() must supply at least four entries.
    buttons = new JButton[4];

    titel = new JLabel(question.getTitle(), JLabel.CENTER);
    titel.setForeground(Color.RED);
    JLabel[] fragen = splitQuestion(question.getQuestion());
    setLayout(new GridLayout(5,1));
    add(titel);
    JPanel fragenfeld = new JPanel();
    for (int i = 0; i < fragen.length; i++)
      if (fragen[i] != null) fragenfeld.add(fragen[i]);
    add(fragenfeld);
    JPanel[] buttonfield =
      { new JPanel(), new JPanel() };
    for (int i = 0; i < 4; i++)
    {
      buttons[i] = new JButton(answers[i]);
      buttons[i].addActionListener(new QuestionRoundListener());
      // The focus sits on an answer button, so the shortcuts are heard there too.
      buttons[i].addKeyListener(new QuestionRoundListener());
      // Answers 0 and 2 go in the first row, 1 and 3 in the second.
      buttonfield[i % 2].add(buttons[i]);
      // Matched by text. If no answer equals the right one, correctButton stays null. With
      // duplicate texts, the last match wins.
      if (answers[i].equals(question.getRightAnswer()))
        correctButton = buttons[i];
    }
    add(buttonfield[0]);
    add(buttonfield[1]);
    // The joker panel is shared by all rounds. Adding it here moves it out of the previous round's
    // frame.
    add(game.getJoker().getPanel());
    addKeyListener(new QuestionRoundListener());
    setVisible(true);
  }
  
  public final JButton[] getButtons()
  {
    return buttons;
  }

  private JLabel[] splitQuestion(String text)
  {
    // Lines of at most 75 characters, cut at the last space at or before pos + 75. The space
    // starts the next line. A longer word stays whole and is cut at the space after it.
    int breite = 75;
    int pos = 0;
    // One slot per space plus one, since every further line starts at a space. Unused slots stay
    // null and are skipped by the caller.
    JLabel[] zeilen = new JLabel[text.split(" ", -1).length];
    int i = 0, pos2;
    while (pos < text.length())
    {
      pos2 = pos + breite;
      if (pos2 < text.length())
      {
        while (pos2 > pos && text.charAt(pos2) != ' ')
          pos2--;
        if (pos2 == pos)
          pos2 = text.indexOf(' ', pos + breite);
        if (pos2 < 0)
          pos2 = text.length();
        zeilen[i] = new JLabel(text.substring(pos, pos2));
      } else
        zeilen[i] = new JLabel(text.substring(pos));
      pos = pos2;
      i++;
    }
    return zeilen;
  }

  private class QuestionRoundListener extends KeyAdapter implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      boolean tAnswerkorrekt = e.getSource() == correctButton;
      // useSecond() runs first on every click, so an active second chance is used up even by a
      // right answer.
      if (game.getJoker().useSecond() && !tAnswerkorrekt)
      {
        // With the second chance, a wrong pick only disables that button and the round goes on.
        Answer.wrong(null);
        ((JButton)e.getSource()).setEnabled(false);
      } else {
        if (tAnswerkorrekt)
        {
          Answer.right();
          game.answeredCorrect();
        }
        else Answer.wrong(correctButton.getText()); 
        // Close this round before game.play() opens the next round or the result.
        QuestionRound.this.dispose();
        game.play();
      } 
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
      // Shortcuts while the frame or an answer button has focus: R colours a random answer green
      // if right, red otherwise. T clicks the right answer.
      switch (e.getKeyCode())
      {
      case KeyEvent.VK_R:
      {
        int i = MathV2.randomInt(4);
        buttons[i].setForeground((buttons[i] == correctButton) ? Color.GREEN : Color.RED);
      }
        break;
      case KeyEvent.VK_T:
        correctButton.doClick();
        break;
      }
    }
  }
  
  public final JButton getCorrectButton()
  {
    return correctButton;
  }
  
}
