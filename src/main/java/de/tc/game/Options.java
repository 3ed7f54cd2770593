/*
 * Options window that edits the shared Config. It offers a choice of questions per round and an
 * on/off box for each theme in Config.VARIABEL. Each widget starts from the config's current
 * value. Save writes the values back, saves the config and asks the main menu to re-check its
 * bonus button. Back only hides the window.
 */
package de.tc.game;

import de.galraria.swing.JBooleanBox;
import de.tc.util.info.Config;
import de.tc.util.info.Themes;
import de.tc.util.personal.PersonalJFrame;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Options extends PersonalJFrame
{
  private static final long serialVersionUID = 801000086707214400L;
  /**
   * Maps each variable theme to its box, so saving can write every box back to its theme.
   */
  private HashMap<Themes, JBooleanBox> button;
  private JComboBox anzahl;
  private final ThinkComplicate thinkComplicate;
  private final Config config;

  public Options(ThinkComplicate complicate, Config tConfig)
  {
    super("Optionen");
    thinkComplicate = complicate;
    config = tConfig;
    JButton back = new JButton("zurück"), save = new JButton("speichern");
    setLayout(new GridLayout(5,1));
    JLabel title = new JLabel("Optionen", JLabel.CENTER);
    title.setForeground(new Color(0, 0, 195));
    add(title);
    createZahlenfrage();
    createRadioButtons();
    JPanel buttonfield = new JPanel();
    back.addActionListener(new ConfigListener(false));
    buttonfield.add(back);
    save.addActionListener(new ConfigListener(true));
    buttonfield.add(save);
    add(buttonfield);
    setVisible(true);
  }

  private void createZahlenfrage()
  {
    JPanel frage = new JPanel();
    frage.setLayout(new GridLayout(2,1));
    frage.add(new JLabel("Wie viele Fragen soll es pro Spielrunde geben?", JLabel.CENTER));
    anzahl = new JComboBox(new String[] {"10","12","14","16","18"});
    // The stored count is matched as text against the list. A value not in the list leaves the
    // first entry, 10, selected.
    anzahl.setSelectedItem(String.valueOf(config.getAnzahlFragen()));
    JPanel auswahl = new JPanel();
    auswahl.add(anzahl);
    frage.add(auswahl);
    add(frage);
  }

  private void createRadioButtons()
  {
    button = new HashMap<Themes, JBooleanBox>();
    JPanel text = new JPanel(), bereiche = new JPanel();
    text.setLayout(new GridLayout(1,1));
    text.add(new JLabel("Welche Fragenbereiche sollen für das Spiel angezeigt werden?", JLabel.CENTER));
    add(text);
    // Two fixed rows; with more than four themes, GridLayout adds columns instead of rows.
    bereiche.setLayout(new GridLayout(2,2));
    for (Themes thema : Config.VARIABEL)
    {
      JBooleanBox boolBox = new JBooleanBox(config.play(thema));
      button.put(thema, boolBox);
      JPanel zeile = new JPanel();
      zeile.setLayout(new GridLayout(1,1));
      zeile.add(new JLabel("            " + thema + ": "));
      zeile.add(boolBox);
      bereiche.add(zeile);
    }
    add(bereiche);
  }
  
  private class ConfigListener implements ActionListener
  {
    private final boolean save;

    public ConfigListener(boolean pSave)
    {
      save = pSave;
    }
    
    public void actionPerformed(ActionEvent e)
    {
      if (save)
      {
        // The config is saved before the bonus button is re-checked, so the check sees the new
        // theme choices.
        config.setAnzahlFragen((String)anzahl.getSelectedItem());
        for (Themes theme : button.keySet())
          config.setPlay(theme, button.get(theme).isPositive());
        config.save();
        thinkComplicate.enablementBonusbutton(); 
      }
      setVisible(false);
    }
  }
}
