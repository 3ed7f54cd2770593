/*
 * Defines relative resource folder paths by joining names, so IMAGE is "media/image/" and INFO is
 * "data/info/".
 */
package de.tc.util.personal;

public class Constants {
	// Ordner("data/", "media/") muss mit Slash enden!!!
	private static final String MEDIA  = "media/";
	public static final String IMAGE  =  MEDIA + "image/";
	public static final String SOUND  =  MEDIA + "sound/";
	public static final String DATA   = "data/";
	public static final String INFO   = DATA + "info/";
}
