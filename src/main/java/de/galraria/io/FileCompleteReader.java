package de.galraria.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/** Diese Klasse vervollständigt den Datei-Reader, sodass das automatische Einlesen einer kompletten Datei
 *  möglich wird. */
public class FileCompleteReader extends BufferedReader
  {
    /** Bindet den FileReader, der auf einer Datei arbeiten wird.
     *  @param pFile => Pfad der Datei. */
    public FileCompleteReader(File pFile) throws FileNotFoundException
      {
        // FileReader decodes with the platform default charset.
        super(new FileReader(pFile));
      }
    
    /** Ließt komplette Datei und gibt sie zurück.
     *  @return Gelesene Datei.
     *  @throws IOException Bei Fehler während des Einlesens. */
    public String readAll() throws IOException
      {
        // Every line gets a '\n', including the last. So "a\r\nb" becomes "a\nb\n", and an empty
        // file gives "".
        StringBuffer erg = new StringBuffer();
          String line = null;
          while ( (line = super.readLine()) != null) erg.append(line).append('\n');
        return erg.toString();
      }
  }
