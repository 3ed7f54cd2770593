package de.galraria.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Diese Klasse ermöglicht das Lesen von ZIP-Datein.
 *
 */
public class ZipFileReader extends ZipFile
  {
    /** Constructor.
     *  @param zipName => Name der ZIP-Datei, welche geöffnet werden soll.
     *  @throws ZipException Falls Zip nicht geöffnet werden konnte.
     *  @throws IOException Lesefehler? */
    public ZipFileReader(String zipName) throws IOException
      {
        super(zipName);
      }
    
    /** Lese Zip-Datei. Leitet als Parameter super.getEntry(name)
     *  @param name => Name des Files in der ZIP-Datei
     *  @throws IOException Bei Lesefehlern */
	public InputStream getInputStream(String name) throws IOException
      {
        // getEntry yields null when the name is not in the archive, reported as
        // FileNotFoundException. Names use "/" as the separator, as stored in the ZIP.
        ZipEntry entry = super.getEntry(name);
        if (entry == null) throw new FileNotFoundException(name);
        return super.getInputStream(entry);
      }
  }
