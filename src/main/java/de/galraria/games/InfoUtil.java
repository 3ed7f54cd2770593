package de.galraria.games;

import com.centerkey.utils.BareBonesBrowserLaunch;

import de.galraria.io.FileCompleteReader;

import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Diese Klasse erstellt das Infopanel mit Verweis zur Webseite. */
public class InfoUtil
  {
    /** Webseite-Panel, welches die Verknüpfung zur Webseite darstellt. */
    private static final JPanel webseite;
    /** Zeichen zur Trennung des JavaDoc vom Text. */
    private static final char INTRO_SIGN = '/';
    
    /** Erstellt das Webseite-Panel und fügt ActionListener hinzu. */
    static
      {
        // Built once when the class loads. Swing lets a component sit in only one container, so
        // every caller of getWebseite shares and moves this same panel.
        webseite = new JPanel();
          JLabel cr = new JLabel("Bei Fragen, Fehlern & Hinweisen:", JLabel.CENTER);
          JButton web = new JButton("zur Webseite");
            web.addActionListener ( new ActionListener()
                {
                  public void actionPerformed(ActionEvent e)
                    {
                      BareBonesBrowserLaunch.openURL("www.quiz-homepage.example");
                    } } );
        webseite.add(cr);
        webseite.add(web);
      }
    
    /** Gibt Webseit-Button zurück. */
    public static JPanel getWebseite() {return webseite;}
    
    /** Läd von einer Datei einen String. Dazu wird die Datei info.txt (kleingeschrieben) verwendet,
     *  der Text beginnt nach dem letzten INTRO_SIGN. */
    public static TextArea getTextFromFile(String info)
      {
        // The name is lower-cased and resolved against the working directory, e.g. "Regeln" reads
        // "regeln.txt".
        File datei = new File(info.toLowerCase()+".txt");
        try (FileCompleteReader reader = new FileCompleteReader(datei))
          {
            String temp = reader.readAll();
            // Without any INTRO_SIGN, i is -1 and the pre-increment starts the scan at index 0, so
            // the whole text is used. Only whitespace after it gives an empty text.
            int i = temp.lastIndexOf(INTRO_SIGN);
            while(++i < temp.length() && Character.isWhitespace(temp.charAt(i)));
            return new TextArea(temp.substring(i));
          } catch (IOException e)
            {
              // Any read failure, including a missing file, yields an error text instead of an
              // exception.
              return new TextArea("FEHLER:\nDie Datei \""+datei.getName()+"\" wurde beschädigt oder entfernt.");
            }
      }
  }
