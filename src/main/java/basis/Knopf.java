package basis;

import javax.swing.JButton;

/**
 * Ein Knopf; sein JButton ist ueber getSwingComponent() erreichbar.
 */
public class Knopf extends Komponente
{
    public Knopf(String text, int x, int y, int b, int h, GrundFlaeche f)
    {
        super(new JButton(text), x, y, b, h, f);
    }
}
