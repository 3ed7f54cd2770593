/*
 * Stand-in for the browser-launching library that InfoUtil calls; the library is not served by
 * any package registry. It hands the URL, as given, to the system's browser command.
 */
package com.centerkey.utils;

import java.io.IOException;

import javax.swing.JOptionPane;

public class BareBonesBrowserLaunch {

	public static void openURL(String url) {
		try {
			new ProcessBuilder("x-www-browser", url).start();
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "Der Browser konnte nicht gestartet werden:\n" + e.getMessage(),
					"Fehler", JOptionPane.ERROR_MESSAGE);
		}
	}
}
