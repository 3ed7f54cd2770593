package de.tc.questions;

import de.galraria.util.MathV2;
import de.tc.util.info.Themes;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.swing.JOptionPane;

/**
 * A bunch of questions
 * 
 */
public class QuestionList implements Serializable {

	private static final long serialVersionUID = -1334170368756598375L;
	private final ArrayList<Question> allQuestions = new ArrayList<Question>();
	/**
	 * Shared by all callers. Each theme is read from disk once, and later loads return the same
	 * instance, so changes made through add are visible everywhere.
	 */
	private static final HashMap<Themes, QuestionList> cache = new HashMap<Themes, QuestionList>();

	private QuestionList() {
	}

	public Question get(int i) {
		return allQuestions.get(i);
	}

	public void add(Question q) {
		allQuestions.add(q);
	}
	
	/**
	 * Replaces the question at index i instead of inserting, so i must already exist.
	 */
	public void add(int i, Question q) {
		allQuestions.set(i, q);
	}

	public int size() {
		return allQuestions.size();
	}

	public void save(Themes theme) {
		String datei = theme.getFileName();

		try (FileOutputStream fos = new FileOutputStream(datei)) {
			GZIPOutputStream gzip = new GZIPOutputStream(fos);
			ObjectOutputStream out = new ObjectOutputStream(gzip);
			out.writeObject(this);
			gzip.close();
			out.flush();
			out.close();
		} catch (IOException e) {
			System.out.println(e);
			JOptionPane.showMessageDialog(null, "Die Fragen zu \"" + theme
					+ "\" konnten nicht gespeichert werden.\n" + e,
					"Fehler", JOptionPane.WARNING_MESSAGE, null);
		}
	}

	/**
	 * Loads the Questions of a Theme from its file, cached after the first load
	 * 
	 * @param theme
	 *            The Theme whose Questions to load
	 * @return QuestionList (empty if the file could not be read)
	 */
	public static QuestionList load(Themes theme) {
		QuestionList tErg = cache.get(theme);
		if (tErg == null) {
			tErg = loadFromFile(theme);
			cache.put(theme, tErg);
		}
		return tErg;
	}

	private static QuestionList loadFromFile(Themes theme) {
		QuestionList p;
		String pathDatei = theme.getFileName();

		try (FileInputStream fin = new FileInputStream(pathDatei);
				GZIPInputStream gzip = new GZIPInputStream(fin)) {
			ObjectInputStream oin = new ObjectInputStream(gzip);
			p = (QuestionList) oin.readObject();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Die Fragen zu \"" + theme
					+ "\" sind nicht verfügbar.\nDie Datei wurde gelöscht.",
					"Fehler", JOptionPane.WARNING_MESSAGE, null);
			// On any read or cast failure an empty list is returned. load caches it, so the file
			// is not read again while the program runs.
			p = new QuestionList();
		}

		return p;
	}
	/**
	 * to get a not yet used Question
	 * 
	 * @param pUsed
	 *            The Questions, which already used
	 * @return One Question
	 */
	public Question getRandomQuestion(ArrayList<Question> pUsed) {
		int erg;
		do {
			erg = MathV2.randomInt(size());
		} while (pUsed.contains(get(erg)));
		return get(erg);
	}
}
