package basis;

import javax.swing.JComponent;

/**
 * Die Flaeche, auf der Komponenten liegen; sie werden ohne Layout-Manager mit Koordinaten platziert.
 */
public class GrundFlaeche extends Komponente
{
    protected GrundFlaeche(JComponent flaeche)
    {
        super(flaeche);
        flaeche.setLayout(null);
    }

    protected GrundFlaeche(JComponent flaeche, int x, int y, int b, int h, GrundFlaeche f)
    {
        super(flaeche, x, y, b, h, f);
        flaeche.setLayout(null);
    }
}
