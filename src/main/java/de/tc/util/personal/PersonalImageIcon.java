/*
 * Loads named GIF icons from the image folder, and draws check and cross marks as coloured
 * 40-pixel answer icons.
 */
package de.tc.util.personal;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class PersonalImageIcon extends ImageIcon {
	private static final long	serialVersionUID	= 5416081878369131952L;
	
	public static final PersonalImageIcon TIC_TAC_TOE	= new PersonalImageIcon( "TicTacToe.gif" );
	public static final PersonalImageIcon SMILEY 	     	= new PersonalImageIcon( "smile.gif" );
	public static final PersonalImageIcon MEDAILLE    	= new PersonalImageIcon( "medaille.gif" );
	public static final PersonalImageIcon FRAGEZEICHEN = new PersonalImageIcon( "fragezeichen.gif" );
	
	private static ImageIcon createAnswerImageIcon(Color pColor, char pChar) {
		int HOHE = 40;
		// The ABGR type starts fully transparent, so only the drawn glyph shows.
		BufferedImage tImage = new BufferedImage( HOHE, HOHE, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D tGrap = tImage.createGraphics();
		tGrap.setFont(new Font("Arial Unicode MS", Font.BOLD, HOHE));
		tGrap.setColor(pColor);
		// The y argument is the text baseline, so drawing at HOHE puts the glyph on the bottom
		// edge.
		tGrap.drawString(Character.toString( pChar ), 0, HOHE);
		return new ImageIcon(tImage);
	}
	
	public static final ImageIcon RIGHT 	= createAnswerImageIcon(Color.GREEN, '\u2713');
	public static final ImageIcon WRONG 	= createAnswerImageIcon(Color.RED, '\u2717');
	
	public PersonalImageIcon(String text) {
		// A name such as "smile.gif" becomes the file path "media/image/smile.gif", relative to
		// the working directory.
		super(Constants.IMAGE + text);
	}
}
