package de.galraria.io;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/** Diese Klasse ermöglicht einen komfortableren Lesezugriff auf eine CSV-Datei (Comma-Separated-Values)
 *  mit dem Trennzeichen pSeperator. Die gelesenen Felder werden ohne umschließende
 *  Anführungszeichen geliefert.
 *  
 */
public class CSVReader
  {
    /** Liest Zeile für Zeile ein. */
    private final BufferedReader file;
    /** Gibt Worttrennzeichen an. */
    private final String seperator;
    
    /** Erzeugt neuen CSVReader auf pFile.
     *  @param pFile => Files in welches gelesen werden soll.
     *  @param pSeperator => Zeichen, welches Worte trennt (z.Bsp: " ;").
     *  @throws FileNotFoundException Falls Datei nicht gefunden wird. */
    public CSVReader(String pFile, String pSeperator) throws FileNotFoundException
          {
            // FileReader decodes with the platform default charset.
            file = new BufferedReader(new FileReader(pFile));
            seperator = pSeperator;
          }

    /** Schließt den Stream.
     *  @throws IOException Falls der Stream nicht geschlossen werden konnte. */
    public void close() throws IOException
      {
        file.close();
      }
    
    /** Liest Zeile für Zeile ein. Dabei wird auf gereinigte Eingabe
     *  Wert gelegt:<br>
     *  a) Umschließende Anführungszeichen werden entfernt.<br>
     *  @throws IOException Probleme bei Lesen.
     *  @return Felder der Zeile<br>- null, wenn das Ende der Datei erreicht ist
     *  @see CSVReader#seperator */
    public String[] readLine() throws IOException
      {
        String line = file.readLine();
        if (line == null) return null;
        // split treats the separator as a regular expression, so characters like "|" or "." need
        // escaping. Trailing empty fields are dropped: "a;b;;" gives two fields.
        String[] zeile = line.split(seperator);
        // One pair of quotes is removed only when a field both starts and ends with one: "\"x\""
        // becomes "x", but "\"x" stays.
        for (int i=0; i<zeile.length; i++)
          if (zeile[i].startsWith("\"") && zeile[i].endsWith("\""))
            zeile[i] = zeile[i].substring(1, zeile[i].length()-1);
        return zeile;
      }
  }
