/*
 * Places a JLabel with the given text at (x,y,b,h) on a surface.
 */
package basis;

import javax.swing.JLabel;

public class BeschriftungsFeld extends Komponente
{
    public BeschriftungsFeld(String text, int x, int y, int b, int h, GrundFlaeche f)
    {
        super(new JLabel(text), x, y, b, h, f);
    }
}
