package de.galraria.swing;

/** Da - leider, leider - ein Umbruch nur mit HTML zu bekommen ist,
 *  ist der Code in dieser Form ausgelagert.<br>
 *  Bsp: "Hallo Welt!!!\nHow are you doing?"
 *       => "<html><body>Hallo Welt!!!<br>How are you doing?</body></html>" */
public class String2Label
  {
    /** Wandelt Zeilenumbrüche in HTML-Umbrüche um.
     *  @param text */
    public static String createString(String text)
      {
        // Only "\n" is converted. "\r" stays, and characters such as "<" pass through and are read
        // as markup by the label.
        return new StringBuilder("<html><body>").append(text.replaceAll("\n", "<br>")).append("</body></html>").toString();
      }
  }
