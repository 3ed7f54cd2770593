package de.galraria.io;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.MalformedURLException;

/** Diese Klasse erstellt einen Audio-stream. Dieser kann gestartet / gestoppt werden. */
public class AudioFile
  {
    private AudioClip sound;
    
    /** Erstellt den AudioClip aus pFile.
     *  @param pFile => Filepath of accoustic-file. */
    public AudioFile(String pFile)
      {
        try
          {
            // On a malformed URL, sound stays null and play and stop then do nothing.
            sound = Applet.newAudioClip(new File(pFile).toURL());
          } catch (MalformedURLException e)
            {
              sound = null;
            }
      }
    
    /** Fragt ab, ob ein Sound geladen wurde. */
    private boolean canPlay()
      {
        // Both play and stop check this first, so a failed load does not throw later.
        if (sound != null) return true;
        else return false;
      }
    
    /** Spielt Audio-file ab. */
    public void play()
      {
        if (canPlay()) sound.play();
      }
    
    /** Stoppt Audio-file. */
    public void stop()
      {
        if (canPlay()) sound.stop();
      }
  }
