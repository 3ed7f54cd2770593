package de.tc;

import static org.junit.jupiter.api.Assertions.fail;

import de.tc.game.ThinkComplicate;
import de.tc.questions.Question;
import de.tc.questions.QuestionList;
import de.tc.util.info.Themes;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Grundlage der Tests: sichert die Dateien in data/info/ und stellt sie wieder her, schließt alle
 * Fenster und bedient die Oberfläche auf dem Event-Thread.
 */
public abstract class Spielumgebung {
	private static final Path[] DATEIEN = { Path.of("data/info/config.tcd"), Path.of("data/info/scores.tcs") };
	private final Map<Path, byte[]> gesichert = new HashMap<Path, byte[]>();
	private final Map<List<Question>, List<Question>> ersetzt = new IdentityHashMap<List<Question>, List<Question>>();

	@BeforeEach
	void sichern() throws Exception {
		for (Path datei : DATEIEN) {
			if (Files.exists(datei)) {
				gesichert.put(datei, Files.readAllBytes(datei));
				Files.delete(datei);
			}
		}
	}

	@AfterEach
	void aufraeumen() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		ersetzt.forEach((fragen, vorher) -> {
			fragen.clear();
			fragen.addAll(vorher);
		});
		for (Path datei : DATEIEN) {
			Files.deleteIfExists(datei);
			if (gesichert.containsKey(datei))
				Files.write(datei, gesichert.get(datei));
		}
	}

	/** Das Themengebiet hat bis zum Ende des Tests nur diese Fragen. */
	@SuppressWarnings("unchecked")
	public void nurDieseFragen(Themes thema, Question... neu) throws Exception {
		Field feld = QuestionList.class.getDeclaredField("allQuestions");
		feld.setAccessible(true);
		List<Question> fragen = (List<Question>) feld.get(QuestionList.load(thema));
		ersetzt.putIfAbsent(fragen, new ArrayList<Question>(fragen));
		fragen.clear();
		fragen.addAll(List.of(neu));
	}

	/** Startet das Spiel wie von der Kommandozeile und gibt das Hauptmenü zurück. */
	public static ThinkComplicate starte() {
		SwingUtilities.invokeLater(() -> ThinkComplicate.main(new String[0]));
		return fenster(ThinkComplicate.class);
	}

	/** Wartet, bis der Event-Thread alles bis jetzt Angestoßene abgearbeitet hat oder in einem Dialog wartet. */
	public static void ruhig() {
		try {
			SwingUtilities.invokeAndWait(() -> {});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Klickt den Knopf auf dem Event-Thread, ohne an einem modalen Dialog hängen zu bleiben. */
	public static void klick(AbstractButton knopf) {
		SwingUtilities.invokeLater(knopf::doClick);
		ruhig();
	}

	/** Das zuletzt geöffnete sichtbare Fenster der Klasse. */
	public static <T extends Window> T fenster(Class<T> art) {
		ruhig();
		Window[] alle = Window.getWindows();
		for (int i = alle.length - 1; i >= 0; i--)
			if (art.isInstance(alle[i]) && alle[i].isShowing())
				return art.cast(alle[i]);
		return null;
	}

	/**
	 * Beantwortet den offenen Dialog mit dem Knopf dieses Textes (null: der erste Knopf).
	 * @return "Titel: Meldung" des Dialogs, null, wenn keiner offen ist
	 */
	public static String antworte(String knopf) {
		JDialog dialog = fenster(JDialog.class);
		if (dialog == null)
			return null;
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		String text = dialog.getTitle() + ": " + pane.getMessage();
		klick(knopf(pane, knopf));
		return text;
	}

	/** Der erste Knopf mit diesem Text (null: der erste überhaupt) im Container. */
	public static AbstractButton knopf(Container c, String text) {
		for (AbstractButton b : alle(c, AbstractButton.class))
			if (text == null || text.equals(b.getText()))
				return b;
		return fail("kein Knopf " + text);
	}

	/** Alle Komponenten der Klasse im Container, in der Reihenfolge des Hinzufügens. */
	public static <T> List<T> alle(Container c, Class<T> art) {
		List<T> erg = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			if (art.isInstance(k))
				erg.add(art.cast(k));
			if (k instanceof Container)
				erg.addAll(alle((Container) k, art));
		}
		return erg;
	}
}
