/*
 * A labelled JCheckBox placed on a surface; istGewaehlt reports whether it is ticked.
 */
package basis;

import javax.swing.JCheckBox;

public class WahlBox extends Komponente
{
    public WahlBox(String text, int x, int y, int b, int h, GrundFlaeche f)
    {
        super(new JCheckBox(text), x, y, b, h, f);
    }

    public boolean istGewaehlt()
    {
        return ((JCheckBox) getSwingComponent()).isSelected();
    }
}
