package de.galraria.util;

/** Diese Klasse erzeugt Zufallszahlen. */
public final class MathV2
  {
    /** Privater Constructor, damit Objekt nicht erzeugt werden kann. */
    private MathV2() {}
    
    /** Bestimmt zufällige Zahl. */
    public static int randomInt(int pValue)
      {
        // Yields 0 to pValue-1 for a positive pValue, e.g. 3 gives 0, 1 or 2; a pValue of 0 always
        // gives 0.
        return (int)(Math.random()*pValue);
      }
  }
