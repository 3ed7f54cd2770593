package de.galraria.io;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Mit dieser Klasse liest man Datein ein, die mit CodedFileOutputStream erstellt wurden. */
public class CodedFileInputStream extends FileInputStream
  {
    /** Hier wird der alte Wert gespeichert. */
    private byte OLD = 42;
    
    /** Überschreiben des Constructors.<br>
     *  @param name => Path der Datei. */
    public CodedFileInputStream(String name) throws FileNotFoundException
      {
        super(name);
      }
    
    /** Überschreiben des Constructors.<br>
     *  @param file => Datei. */
    public CodedFileInputStream(File file) throws FileNotFoundException
      {
        super(file);
      }

    /** Überschreiben des Constructors.<br>
     *  @param descriptor => Filedescriptor. */
    public CodedFileInputStream(FileDescriptor descriptor)
      {
        super(descriptor);
      }
    
    /** Decodiert das gelesene Byte (XOR mit dem vorigen Byte) und gibt es zurück.<br>
     *  @return das decodierte Byte, -1 bei EOF. */
    @Override
    public int read() throws IOException
      {
        // Each plain byte is the stored byte XOR the previous plain byte, starting from 42 as in
        // CodedFileOutputStream. E.g. a first stored 0x6B gives 0x2A^0x6B = 0x41.
        int read = super.read();
        if (read != -1) read = (OLD^read);
        else return -1;
        
        // The decoded byte is the key for the next one, so bytes must be read in order and none
        // skipped.
        OLD = (byte)read;
        // Masks back to 0..255 so that no decoded byte reads as the -1 end marker.
        return OLD & 0xFF;
      }
        
    /** Decodiert den gelesenen Puffer bytewise und gibt die Anzahl der gelesenen Bytes zurück.
     *  @return Anzahl der gelesenen Bytes, -1 bei EOF. */
    @Override
	public int read(byte[] bytes) throws IOException
      {
        int i; int read;
        // Goes through read() byte by byte to keep the key chain intact.
        for(i=0; i<bytes.length; i++)
          {
            read = read();
            if (read == -1) break;
            else bytes[i] = (byte)read;
          }
        // Returns -1 only when nothing was read into a non-empty array; an empty array gives 0.
        if (i == 0 && bytes.length != 0) return -1;
        else return i;
      }

    /** Decodiert die ab off gelesenen Bytes und gibt ihre Anzahl zurück.
     *  @return Anzahl der gelesenen Bytes, -1 bei EOF. */
    @Override
    public int read(byte[] b, int off, int len) throws IOException
      {
        // Buffered streams and readers read this way; the bytes are decoded in order, as in read().
        int anz = super.read(b, off, len);
        for (int i=off; i<off+anz; i++) b[i] = OLD = (byte)(OLD^b[i]);
        return anz;
      }
  }
