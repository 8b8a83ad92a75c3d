package basis;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JComponent;

/**
 * Das Bild eines Sprites aus einer Klassenpfad-Ressource.
 * Transparenzgrad t von 0 (deckend) bis 1 (unsichtbar); gemalt wird mit Alpha 1-t.
 */
public class SpriteBild
{
    final BufferedImage bild;
    private double transparenz;
    private boolean sichtbar = true;
    JComponent anzeige;

    public SpriteBild(String pfad)
    {
        try
        {
            bild = ImageIO.read(SpriteBild.class.getResource(pfad));
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(pfad, e);
        }
    }

    public void setzeTransparenzGrad(double transparenz)
    {
        this.transparenz = transparenz;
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
        if (!sichtbar)
            return;
        Graphics2D h = (Graphics2D) g.create();
        h.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) (1 - transparenz)));
        h.drawImage(bild, -bild.getWidth() / 2, -bild.getHeight() / 2, null);
        h.dispose();
    }
}
