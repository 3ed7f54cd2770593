package de.galraria.io;

import de.galraria.exception.OpenFileException;

import java.io.File;
import java.io.IOException;

/** Diese Klasse erlaubt, dass z. Bsp. Bilder mit dem Programm geöffnet werden können,
 *  welches für diese Endung hinterlegt wurde.
 */
public class FileHandling
  {
    /** Privater Constructor. Verhindert, dass Objekt erzeugt wird. */
    private FileHandling() {}
    
    /** Öffnet Datei mit dem dafür eingetragenen Programm.
     *  @param pFile => Datei, welche geöffnet werden soll.
     *  @throws OpenFileException Falls
     *  - Datei nicht mit Programm geöffnet werden konnte.
     *  - Funktion für das Betriebssystem nicht entwickelt wurde. */
    public static void openFile(File pFile) throws OpenFileException
      {
        openFile(pFile.getAbsolutePath());
      }
    
    /** Öffnet Datei mit dem dafür eingetragenen Programm.
     *  @param pPath => Datei, welche geöffnet werden soll.
     *  @throws OpenFileException Falls
     *  - Datei nicht mit Programm geöffnet werden konnte
     *  - Funktion für das Betriebssystem nicht entwickelt wurde. */
    public static void openFile(String pPath) throws OpenFileException
      {
        // Only systems whose name starts with "Windows" are handled; all others throw
        // OpenFileException carrying the system name.
        final String osName = System.getProperty("os.name");
        if (osName.startsWith("Windows"))
          {
            openWindowsFile(pPath);
            return;
          }
        
        throw new OpenFileException(osName);
      }
    
    /** Öffne Datei unter Windows.
     *  @param pPath => Datei, welche geöffnet werden soll. */
    private static void openWindowsFile(String pPath) throws OpenFileException
      {
        try
          {
            // The path is quoted so that spaces survive. exec starts the program and returns
            // without waiting, so only start failures reach the catch.
            Runtime.getRuntime().exec("rundll32 SHELL32.DLL,ShellExec_RunDLL \""+pPath+"\"");
          } catch (IOException e)
            {
              // Wraps the IOException so that callers handle a single exception type.
              throw new OpenFileException(pPath, e);
            }
      }
  }
