package de.galraria.games;

import javax.swing.JLabel;

/** Stellt Versionsnummer bereit. Beispiel: Version 4.50 */
public class VersionsNummer
  {
    /**
     * One label for the whole program; adding it to a second container removes it from the first.
     */
    private static final JLabel label;
    static { label = new JLabel(getVersionInfo(), JLabel.CENTER); }
    
    public static final JLabel getVersionInfoLabel() {return label;}
    
    /** Gibt die richtige Version zurück. */
    private static final String getVersionInfo()
      {
        return "Version 4.50  —  © by Max Muster, 2011";
      }
  }
