/*
 * Picks the computer's move by searching every continuation of the game. makeMove places a piece
 * on each free cell in turn, scores the result and removes the piece again. decideMove returns the
 * best top-level cell as row and column counted from 1.
 */
package de.tc.bonusgame.ki;

import de.tc.bonusgame.Player;
import de.tc.bonusgame.Spielfeld;

public class KISpielzug
{
  private final int GEWONNEN = 1;
  private final int UNENTSCHIEDEN = 0;
  private final int VERLOREN = -1;
  private final Player[] player = { Player.PLAYER_2, Player.PLAYER_1 };

  /**
   * Negamax: a score counts from the mover's view (won 1, draw 0, lost -1), and a deeper score is
   * negated for the other side. Even r places player[0], odd r places player[1]. Only a strictly
   * better score replaces the move at r == 0, so the first best cell in row-major order is kept.
   * The first free cell is stored as a fallback for when every move loses.
   */
  private int makeMove(int r, Spielfeld feld, int[] zug)
  {
    int erg = VERLOREN;
    for (int i = 1; i <= Spielfeld.GROESSE && erg != GEWONNEN; i++)
      for (int j = 1; j <= Spielfeld.GROESSE && erg != GEWONNEN; j++)
        if (feld.isfree(i, j))
        {
          if (zug[0] == 0)
          {
            zug[0] = i;
            zug[1] = j;
          }
          feld.set(i, j, player[r % 2]);
          int erg2;
          if (feld.foundThree(player[r % 2]))
            erg2 = GEWONNEN;
          else if (feld.isfull())
            erg2 =  UNENTSCHIEDEN;
          else erg2 = -makeMove(r + 1, feld, zug); 
          feld.remove(i, j);
          if (erg2 > erg)
          {
            erg = erg2;
            if (r == 0)
            {
              zug[0] = i;
              zug[1] = j;
            }
          }
        }
    return erg; 
  }

  public int[] decideMove(Spielfeld spielfeld)
  {
    int[] zug = new int[2];
    makeMove(0, spielfeld, zug);
    return zug;
  }
}
