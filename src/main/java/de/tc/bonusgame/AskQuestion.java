package de.tc.bonusgame;

import de.galraria.swing.String2Label;
import de.galraria.util.MathV2;
import de.tc.game.util.Answer;
import de.tc.questions.Question;
import de.tc.questions.QuestionList;
import de.tc.util.info.Themes;
import de.tc.util.personal.PersonalImageIcon;

import javax.swing.JOptionPane;

/** Diese Klasse fragt ab. */
public class AskQuestion
  {
    /** Steichwortverteichnis, welches Bereiche beschreibt. */
    private final Themes[] themen;
    /**
     * Shared across all themes, so the same index is avoided even when the theme changes.
     */
    private int oldNumber = -1;
    /** Sammlung der Fragen der entsprechenden Themengebiete. */
    private final QuestionList[] fragensammlung;
    
    /** Bindet die Themengebiete. Sammelt Fragen.
     *  @param t: Fordert ein Array an, welches das Themengebiet beschreibt. */
    public AskQuestion(Themes[] t)
      {
        themen = t;
        fragensammlung = new QuestionList[t.length];
        for (int i=0; i<t.length; i++)
          fragensammlung[i] = QuestionList.load(t[i]);
      }
    
    /** Bestimmt, ob die gestellte Frage richtig beantwortet wurde.
     *  @returns true bei richtiger Antwort. */
    public boolean ask()
      {
        // The theme is drawn first, then a question from that theme only.
        int z = MathV2.randomInt(themen.length);
        QuestionList fragen = fragensammlung[z];
        String titel = "Thema: "+themen[z];
        int number;
        do
          {
            // Redraws until the index differs from the previous question, unless the theme has
            // only one.
            number = MathV2.randomInt(fragen.size());
          } while (number == oldNumber && fragen.size() > 1);
        oldNumber = number;
        Question frage = fragen.get(number);
        String question = cutString(frage.getQuestion(), 60);
        
        // Stays -1 if no answer equals the right one; every choice then counts as wrong.
        int tCorrect = -1;
        String[] answers = frage.getTwoAnswers();
        for (int i=0; i<answers.length; i++)
          {
            // Compared before cutString, which adds line breaks and HTML and would spoil the
            // match.
            if (answers[i].equals(frage.getRightAnswer())) tCorrect = i;
            answers[i] = cutString(answers[i], 30);
          }
        
        int erg = JOptionPane.showOptionDialog ( null, question, titel,
                    JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, PersonalImageIcon.FRAGEZEICHEN,
                    answers, answers[0]);
        // A closed dialog gives a negative value and counts as wrong.
        if (erg < 0 || tCorrect != erg)
          {
            Answer.wrong(null);
            return false;
          }
        else
          {
            Answer.right();
            return true;
          }
      }
    
    /** Bricht den Text spätestens nach anz Zeichen an einem Leerzeichen um. */
    private String cutString(String str, int anz)
      {
        int pos = 0;
        while (pos+anz < str.length())
          {
            // Moves back from pos+anz to the last space and turns it into a line break. E.g. "aaa
            // bbb ccc" with anz 5 becomes "aaa\nbbb\nccc". A longer word stays whole and the break
            // follows it.
            int x = pos+anz;
            while (x > pos && str.charAt(x) != ' ') x--;
            if (x == pos) x = str.indexOf(' ', pos+anz);
            if (x < 0) break;
            str = str.substring(0, x)+'\n'+str.substring(x+1);
            pos = x;
          }
        // The breaks become <br>, since labels in JOptionPane wrap only through HTML.
        return String2Label.createString(str);
      }
  }
