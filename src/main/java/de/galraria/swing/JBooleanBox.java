package de.galraria.swing;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/** Diese Klasse erzeugt zwei Checkboxen, die entweder ja
 *  oder nein anzeigen.
 *
 */
public class JBooleanBox extends JPanel
  {
    private static final long serialVersionUID = 1441890632234571938L;
    private final JCheckBox ja;
    
    /** Constructor.
     *  @param pValue Start-wert: wenn true der JCheckBox ja aktiviert.<br>
     *         Es sind also nie beide Werte "false"!  */
    public JBooleanBox(boolean pValue)
          {
            ja = new JCheckBox("ja", pValue);
            JCheckBox nein = new JCheckBox("nein", !pValue);
            // Starting with exactly one box selected, the group keeps the two exclusive. So "nein"
            // needs no field: its state is always the opposite of ja.
            ButtonGroup gruppe = new ButtonGroup();
            gruppe.add(ja);
            gruppe.add(nein);
            add(ja);
            add(nein);
          }
    
    /** @returns true, wenn JCheckBox ja ausgewählt ist. */
    public boolean isPositive() { return ja.isSelected(); }
  }
