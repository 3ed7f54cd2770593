package de.galraria.exception;

import java.io.IOException;

/** Diese Exception wird geworfen beim Öffnen von einer Datei
 *  mit dem Programm, welches die Dateiendung eingetragen hat. */
public class OpenFileException extends IOException
  {
    /** serialVersionUID dieser Klasse. */
    private static final long serialVersionUID = 4998739983286529530L;
    
    /** Meldet den Fehler beim Öffnen mit IOException. */
    public OpenFileException(String pFile, IOException pMessage)
      {
        // Only the message text of pMessage goes into this message, e.g. "Fehler beim Öffnen von
        // Datei: a.png, da ...".
        super("Fehler beim Öffnen von Datei: "+pFile+", da "+pMessage.getMessage());
      }

    /** Meldet, dass Funktion nicht implementiert ist für Betriebssystem.
     *  @param pSystem => Betriebssystem */
    public OpenFileException(String pSystem)
      {
        // FileHandling throws this for every system name that does not start with "Windows".
        super("Die Funktion ist nicht für folgendes BS entwickelt: "+pSystem);
      }
  }
