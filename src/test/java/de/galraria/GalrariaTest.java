/*
 * Exercises the shared helper library on real files: the coded streams, the CSV and whole-file
 * readers, zip lookup by entry name, the insertion-ordered map, the info text loader, file opening
 * and label text. Each test writes its own input and checks what comes back. Only the info text
 * test reads and writes paths relative to the working directory (History, target/); the others use
 * the temporary folder.
 */
package de.galraria;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.galraria.exception.OpenFileException;
import de.galraria.games.InfoUtil;
import de.galraria.io.CSVReader;
import de.galraria.io.CodedFileInputStream;
import de.galraria.io.CodedFileOutputStream;
import de.galraria.io.FileCompleteReader;
import de.galraria.io.FileHandling;
import de.galraria.io.ZipFileReader;
import de.galraria.swing.String2Label;
import de.galraria.util.SortedHash;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GalrariaTest {
	/**
	 * JUnit creates a fresh empty folder for each test and deletes it afterwards, so file names
	 * can repeat between tests.
	 */
	@TempDir
	Path ordner;

	@Test
	void codierteDateiWirdZurueckgelesen() throws Exception {
		File datei = ordner.resolve("c.dat").toFile();
		// Writes 1 + 10 + 2 = 13 bytes through the three write overloads; the offset call takes
		// bytes 1 and 2 of the array, that is -1 and 7.
		CodedFileOutputStream aus = new CodedFileOutputStream(datei);
		aus.write('A');
		aus.write("Hallo Welt".getBytes("UTF-8"));
		aus.write(new byte[] { 0, -1, 7, 7 }, 1, 2);
		aus.close();
		byte[] roh = Files.readAllBytes(datei.toPath());
		// The file holds exactly the bytes written with no header, the first byte is stored XOR-ed
		// with 0x2A, and the plain text cannot be found in the raw bytes.
		assertEquals(13, roh.length);
		assertEquals(0x2A ^ 'A', roh[0]);
		assertFalse(new String(roh, "UTF-8").contains("Hallo"));

		CodedFileInputStream ein = new CodedFileInputStream(datei);
		assertEquals('A', ein.read());
		byte[] text = new byte[10];
		assertEquals(10, ein.read(text));
		assertEquals("Hallo Welt", new String(text, "UTF-8"));
		byte[] rest = new byte[4];
		// Only 2 of the 13 bytes remain after the 11 read so far, so the 4-byte read returns 2,
		// and then both read forms report end of file with -1.
		assertEquals(2, ein.read(rest));
		// Masking with 0xFF turns the signed byte back into 255, which shows that -1 survived the
		// coding.
		assertEquals(255, rest[0] & 0xFF);
		assertEquals(7, rest[1]);
		assertEquals(-1, ein.read(rest));
		assertEquals(-1, ein.read());
		ein.close();
		// Wrapping in BufferedInputStream uses the bulk read path, which must decode the same way
		// as single reads.
		BufferedInputStream gepuffert = new BufferedInputStream(new CodedFileInputStream(datei));
		assertEquals("AHallo Welt", new String(gepuffert.readNBytes(11), "UTF-8"));
		gepuffert.close();
	}

	@Test
	void csvUndKompletteDatei() throws Exception {
		Path datei = ordner.resolve("l.csv");
		// One line ends in CRLF and one in LF, and the quoted third field contains the separator.
		Files.writeString(datei, "\"a\";b;\"c;d\"\r\n\"\";x\n");
		CSVReader csv = new CSVReader(datei.toString(), ";");
		// The expected arrays show that fields are split at every separator regardless of quotes,
		// and that quotes are removed only when one field both starts and ends with one, so "c;d"
		// gives two fields that each keep a quote.
		assertArrayEquals(new String[] { "a", "b", "\"c", "d\"" }, csv.readLine());
		assertArrayEquals(new String[] { "", "x" }, csv.readLine());
		assertNull(csv.readLine());
		csv.close();

		FileCompleteReader leser = new FileCompleteReader(datei.toFile());
		// readAll ends every line with a single \n, so the CRLF of the first line comes back as
		// \n.
		assertEquals("\"a\";b;\"c;d\"\n\"\";x\n", leser.readAll());
		leser.close();
	}

	@Test
	void textAusDateiNachDemLetztenSchraegstrich() throws Exception {
		// The error text below shows that the name is lowercased and given .txt before it is read
		// from the working directory.
		assertTrue(InfoUtil.getTextFromFile("History").getText().startsWith("Version 4.50"));
		// A file with only a header comment and whitespace after the last slash yields an empty
		// text, so the part after the last slash is trimmed; target/ must already exist.
		Files.writeString(Path.of("target/leer.txt"), "/** nur der Kopf */\n \n");
		assertEquals("", InfoUtil.getTextFromFile("target/leer").getText());
		// A missing file does not throw; the returned label carries the error message instead.
		assertEquals("FEHLER:\nDie Datei \"gibtesnicht.txt\" wurde beschädigt oder entfernt.",
				InfoUtil.getTextFromFile("GibtEsNicht").getText());
	}

	@Test
	void zipEintragNachName() throws Exception {
		Path zip = ordner.resolve("a.zip");
		ZipOutputStream aus = new ZipOutputStream(new FileOutputStream(zip.toFile()));
		for (String name : new String[] { "eins.txt", "ordner/zwei.txt" }) {
			aus.putNextEntry(new ZipEntry(name));
			aus.write(name.getBytes("UTF-8"));
		}
		aus.close();
		ZipFileReader leser = new ZipFileReader(zip.toString());
		// Entries are looked up by their full name, folder included; each entry's content is its
		// own name.
		assertEquals("ordner/zwei.txt", new String(leser.getInputStream("ordner/zwei.txt").readAllBytes(), "UTF-8"));
		leser.close();
	}

	@Test
	void sortedHashBehaeltDieReihenfolge() {
		SortedHash<String, Integer> hash = new SortedHash<String, Integer>();
		hash.put("z", 1);
		hash.put("a", 2);
		// Putting an existing key again replaces the value but keeps the key at its first
		// position, so iteration gives z and then a.
		hash.put("z", 3);
		List<String> schluessel = new ArrayList<String>();
		for (String s : hash)
			schluessel.add(s);
		assertEquals(List.of("z", "a"), schluessel);
		assertEquals(3, hash.get("z"));
		// Unknown keys give null.
		assertNull(hash.get("b"));
	}

	@Test
	void dateiOeffnenNurUnterWindows() {
		// The expected message contains the current os.name, so the test expects openFile to
		// refuse on the system it runs on.
		OpenFileException e = assertThrows(OpenFileException.class, () -> FileHandling.openFile(new File("x.png")));
		assertEquals("Die Funktion ist nicht für folgendes BS entwickelt: " + System.getProperty("os.name"),
				e.getMessage());
	}

	@Test
	void zeilenumbruchAlsHtml() {
		// Each newline becomes <br> inside an html/body wrapper, which lets a Swing label show
		// several lines.
		assertEquals("<html><body>a<br>b</body></html>", String2Label.createString("a\nb"));
	}
}
