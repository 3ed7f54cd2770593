/*
 * Shows an information window named after the given key. For "Dank" it holds a thanks text and a
 * website component. For any other key it holds a text area that InfoUtil fills for that key. The
 * 'zurück' button only hides the window.
 */
package de.tc.game;

import de.galraria.games.InfoUtil;
import de.galraria.swing.String2Label;
import de.tc.util.personal.PersonalJFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InfoText extends PersonalJFrame
{
  private static final long serialVersionUID = 2330341305359194717L;
  
  public InfoText(String info)
  {
    super(info);
    JLabel title = new JLabel(info, JLabel.CENTER);
    title.setForeground(Color.BLUE);
    add(title, BorderLayout.NORTH);
    JPanel buttonfield = new JPanel();
    if (info.equals("Dank"))
    {
      // Once the layout is a GridLayout, the BorderLayout positions are ignored. Components then
      // fill the five rows in the order added: title, two labels, button panel, website.
      setLayout(new GridLayout(5,1));
      add(new JLabel(String2Label.createString("Mein Dank gilt all denen, die mir Fragen gegeben," +
          "\nFeedback geliefert und mit mir überlegt haben." +
          "\nDabei möchte ich besonders erwähnen:"), JLabel.CENTER));
      add(new JLabel(String2Label.createString("• Anna Beispiel für viele Fragen und gute Ideen\n" +
          "• Bernd Muster für das Überlassen von Fragen\n" +
          "• Carla Probe für Fragen und Beta-Testen"), JLabel.CENTER));
    } else 
    {
      // Any other key, such as Hilfe or History from the main menu, is handed to
      // InfoUtil.getTextFromFile unchanged.
      TextArea longText = InfoUtil.getTextFromFile(info);
      add(longText, BorderLayout.CENTER);
    }
    JButton button = new JButton("zurück");
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        InfoText.this.setVisible(false);
      }
    });
    buttonfield.add(button);
    add(buttonfield, BorderLayout.SOUTH);
    if (info.equals("Dank"))
    {
      add(InfoUtil.getWebseite());
    }
    setVisible(true);
  }
}
