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
}
