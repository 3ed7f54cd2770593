package de.tc.bonusgame;

/** Simuliert das Spielfeld, auf welches sich bezogen wird.<br>
 *  Es sind maximal <b>9</b> Elemente zugelassen. Diese Grenze wird
 *  allerdings nicht überprüft! */
public class Spielfeld
  {
    
    private final int[][] spielfeld;
    public static final int GROESSE = 3;
    
    /** Grundkonstruktor.
     *  @param buttons Button-Options aus BonusGame. */
    public Spielfeld(BonusButton[][] buttons)
      {
        // Board values are Player ordinals: 0 free, 1 PLAYER_1, 2 PLAYER_2.
        spielfeld = new int[GROESSE][GROESSE];
        // The buttons use 0-based indices and the public methods use 1-based ones, hence i+1 and
        // j+1.
        for (int i=0; i<GROESSE; i++)
          for (int j=0; j<GROESSE; j++)
            set(i+1, j+1, buttons[i][j].getOwner());
      }
    
    /** Gibt an, ob Feld an der Koordinate xy frei ist.
     *  @param x Koordinate in x-Richtung. Geht von 1 bis Size.
     *  @param y Koordinate in y-Richtung. Geht von 1 bis Size. */
    public boolean isfree(int x, int y)
      {
        // x and y run from 1 to 3; 0 or 4 throws ArrayIndexOutOfBoundsException.
        if (spielfeld[x-1][y-1] == 0) return true;
          else return false;
      }
    
    /** Setzt den Player an die Koordinate.
     *  @param x Koordinate in x-Richtung. Geht von 1 bis Size.
     *  @param y Koordinate in y-Richtung. Geht von 1 bis Size. */
    public void set(int x, int y, Player player)
      {
        spielfeld[x-1][y-1] = player.ordinal();
      }
    
    /** Entfernt den Player an der Koordinate.
     *  @param x Koordinate in x-Richtung. Geht von 1 bis Size.
     *  @param y Koordinate in y-Richtung. Geht von 1 bis Size. */
    public void remove(int x, int y)
      {
        spielfeld[x-1][y-1] = 0;
      }
    
    /** Gibt zurück, ob Spielfeld voll ist. */
    public boolean isfull()
      {
        // i%GROESSE and i/GROESSE walk all nine cells, e.g. i=5 checks [2][1].
        for (int i=0; i<GROESSE*GROESSE; i++)
          if (spielfeld[i%GROESSE][i/GROESSE] == 0) return false;
        return true;
      }
    
    /** Bestimmt, ob player in dieser Konstellation gewonnen hat.
     *  @param player Spieler, der dieses Feld besetzt.
     *  @returns true bei Gewinn. */
    public boolean foundThree(Player player)
      {
        // With NONE this matches empty lines, so an empty board counts as three in a row.
        int playNr = player.ordinal();
        boolean akt;
        
        // Rows: the first index is fixed.
        for (int i=0; i<GROESSE; i++)
          {
            akt = true;
            for (int j=0; j<GROESSE; j++)
              akt = akt && (spielfeld[i][j] == playNr);
            if (akt) return true;
          }
        
        // Columns: the second index is fixed.
        for (int i=0; i<GROESSE; i++)
          {
            akt = true;
            for (int j=0; j<GROESSE; j++)
              akt = akt && (spielfeld[j][i] == playNr);
            
            if (akt) return true;
          }
        
        // Main diagonal: [0][0], [1][1], [2][2].
        akt = true;
        for (int i=0; i<GROESSE; i++)
          akt = akt && (spielfeld[i][i] == playNr);
        
        if (akt) return true;
        akt = true;
        
        // Anti-diagonal: [0][2], [1][1], [2][0].
        for (int i=0; i<GROESSE; i++)
          akt = akt && (spielfeld[i][GROESSE-1-i] == playNr);
        
        return akt;
      }
  }
