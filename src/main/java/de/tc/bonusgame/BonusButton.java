package de.tc.bonusgame;

import javax.swing.JButton;

/** Diese Klasse erstellt einen Button, der einem Spieler gehören kann. */
public class BonusButton extends JButton
  {
    private static final long serialVersionUID = 7007330505905127872L;
    private Player owner;
    
    /** Erstellt reguläre Option. */
    public BonusButton()
      {
        // NONE gives a blank 27x27 image, so empty and owned buttons have the same size.
        owner = Player.NONE;
        super.setIcon(owner.getImage());
      }
    
    /** Setzt die neue Bedeutung des Buttons und deaktiviert ihn. */
    public void setOwner(Player pOwner)
      {
        owner = pOwner;
        setIcon(pOwner.getImage());
        // Disabled so that an owned field cannot be taken again.
        setEnabled(false);
      }
    
    /** Gibt Besitzer des Buttons zurück. */
    public Player getOwner() {return owner;}
  }
