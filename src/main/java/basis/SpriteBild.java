package basis;

import basis.swing.Picture;

import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * Das Bild eines Sprites aus einer Klassenpfad-Ressource.
 * Transparenzgrad t von 0 (deckend) bis 1 (unsichtbar); gemalt wird mit Alpha 1-t.
 */
public class SpriteBild
{
    final Picture bild;
    private boolean sichtbar = true;
    JComponent anzeige;

    public SpriteBild(String pfad)
    {
        bild = new Picture(pfad);
        bild.setPosition(-bild.getWidth() / 2, -bild.getHeight() / 2);
    }

    public void setzeTransparenzGrad(double transparenz)
    {
        bild.setTransparency((float) transparenz);
        zeigeNeu();
    }

    public void setzeSichtbar(boolean sichtbar)
    {
        this.sichtbar = sichtbar;
        zeigeNeu();
    }

    private void zeigeNeu()
    {
        if (anzeige != null)
            anzeige.repaint();
    }

    /** Malt das Bild mit seiner Mitte im Ursprung von g. */
    void male(Graphics2D g)
    {
        if (sichtbar)
            bild.paint(g);
    }
}
