package de.galraria.io;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** Mit dieser Klasse können Datein verschlüsselt gespeichert werden.
 *  @see CodedFileInputStream
 *
 */
public class CodedFileOutputStream extends FileOutputStream
  {
    /**
     * Key for the next byte. It starts at 42 and must equal the start value in
     * CodedFileInputStream, or the first byte decodes wrong.
     */
    private byte OLD = 42;
    
    /** Überschreiben des Constructors.<br>
     *  @param name => Path der Datei. */
    public CodedFileOutputStream(String name) throws FileNotFoundException
      {
        super(name);
      }
    
    /** Überschreiben des Constructors.<br>
     *  @param file => Datei. */
    public CodedFileOutputStream(File file) throws FileNotFoundException
      {
        super(file);
      }

    /** Überschreiben des Constructors.<br>
     *  @param descriptor => Filedescriptor. */
    public CodedFileOutputStream(FileDescriptor descriptor)
      {
        super(descriptor);
      }
    
    /** Überschreiben des Constructors.<br>
     *  @param name => Path der Datei.
	 *  @param append => Soll an die bestehende Datei angehängt werden? */
    public CodedFileOutputStream(String name, boolean append) throws FileNotFoundException
      {
        super(name, append);
      }
    
    /** Überschreiben des Constructors.<br>
     *  @param file => Datei.
	 *  @param append => Soll an die bestehende Datei angehängt werden? */
    public CodedFileOutputStream(File file, boolean append) throws FileNotFoundException
      {
        super(file, append);
      }
    
    /** Schreibt Codiertes Byte. */
    @Override
    public void write(int value) throws IOException
      {
        // Writes the byte XOR the previous plain byte, and FileOutputStream keeps only the low 8
        // bits. E.g. a first 'A' (0x41) is stored as 0x2A^0x41 = 0x6B.
        super.write(OLD^value);
        // The next key is the plain byte, not the stored one; the reader relies on this.
        OLD = (byte)value;
      }
        
    /** Schreibt Codiertes Array als Bytes. */
    @Override
	public void write(byte[] bytes) throws IOException
      {
        write(bytes, 0, bytes.length);
      }

    /** Schreibt Codierte Bytes, ab off, length Bytes. */
    @Override
	public void write(byte[] b,int off,int length) throws IOException
      {
        // Every byte passes through write(int) in order, so arrays and single bytes share one key
        // chain.
        for (int i=off; i<off+length; i++)
          this.write(b[i]);
      }
  }
