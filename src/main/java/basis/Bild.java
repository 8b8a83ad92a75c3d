package basis;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Ein Bild aus einer Klassenpfad-Ressource, mit der linken oberen Ecke bei (x,y) im neuesten Fenster.
 */
public class Bild extends Komponente
{
    public Bild(String pfad, int x, int y)
    {
        this(new JLabel(new ImageIcon(Bild.class.getResource(pfad))), x, y);
    }

    private Bild(JLabel bild, int x, int y)
    {
        super(bild, x, y, bild.getPreferredSize().width, bild.getPreferredSize().height,
              Fenster.neuesteLeinwand());
    }
}
