package basis;

import basis.swing.BufferPane;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Ein Stift, der auf die Leinwand des neuesten Fensters malt, oder nach maleAuf auf eine BufferPane.
 */
public class Stift
{
    private final Leinwand leinwand = Fenster.neuesteLeinwand();
    private BufferPane ebene = leinwand.zeichenEbene();

    public void maleAuf(BufferPane ebene)
    {
        this.ebene = ebene;
    }

    /** Ein Kreis um (x,y) mit dem Radius r. */
    public void kreis(int x, int y, int r)
    {
        Graphics2D g = ebene.getImage().createGraphics();
        g.setColor(Color.BLACK);
        g.drawOval(x - r, y - r, 2 * r, 2 * r);
        g.dispose();
        leinwand.getSwingComponent().repaint();
    }
}
