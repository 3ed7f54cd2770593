package de.tc.bonusgame;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/** Dieses Eunm beschreibt den Spieler. */
public enum Player
  {
    /**
     * The ordinal is the board value in Spielfeld. NONE must stay first, since 0 marks a free
     * field.
     */
    NONE('\0'),
    PLAYER_1('X'),
    PLAYER_2('O');
    
    private final ImageIcon image;
    
    /** Erzeugt das Image. Falls ein Zeichen angegeben ist, wird es
     *  auf das Image gezeichnet.
     */
    private Player(char pZeichen)
          {
            final int HOHE = 27;
            // ABGR keeps the unpainted area transparent.
            BufferedImage tImage = new BufferedImage(HOHE, HOHE, BufferedImage.TYPE_4BYTE_ABGR);
            // '\0' draws nothing, which leaves a fully transparent image for NONE.
            if (pZeichen > '\0')
              {
                Graphics2D tGrap = tImage.createGraphics();
                tGrap.setColor(Color.BLACK);
                tGrap.setFont(new Font("Arial", Font.BOLD, 28)); // Magic number!!!
                // A baseline at (3, 23) places the 28-point glyph inside the 27-pixel square.
                tGrap.drawString(String.valueOf(pZeichen), 3, 23);
              }
            image = new ImageIcon(tImage);
          }
    
    /** Bindet das Bild, welches ausgegeben werden soll. */
    public ImageIcon getImage() {return image;}
    
    @Override
    public String toString()
      {
        // Used in the "aktiver Spieler" label and the winner text.
        switch(this)
          {
            case PLAYER_1:  return "Spieler 1";
            case PLAYER_2:  return "Spieler 2";
            default:        return "keiner";
          }
      }
  }
