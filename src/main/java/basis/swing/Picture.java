/*
 * Loads an image once from a class-path resource and paints it at its own x and y, with an alpha
 * composite of 1 minus transparency.
 */
package basis.swing;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Ein Bild aus einer Klassenpfad-Ressource fuer eine PicturePane.
 * Transparenz t von 0 (deckend) bis 1 (unsichtbar); gemalt wird mit Alpha 1-t.
 */
public class Picture
{
    private final BufferedImage image;
    private float transparency;
    private int x, y;

    public Picture(String path)
    {
        try
        {
            // Without a leading slash, the path is resolved relative to the basis.swing package; a
            // read error is rethrown unchecked with the path as its message.
            image = ImageIO.read(Picture.class.getResource(path));
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(path, e);
        }
    }

    public void setTransparency(float transparency)
    {
        this.transparency = transparency;
    }

    public void setPosition(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public int getWidth()
    {
        return image.getWidth();
    }

    public int getHeight()
    {
        return image.getHeight();
    }

    public void paint(Graphics2D g)
    {
        // Drawing on a copy keeps the composite from carrying over to the caller's graphics.
        Graphics2D h = (Graphics2D) g.create();
        // AlphaComposite accepts alpha only from 0 to 1, so a transparency outside that range
        // throws here; a transparency of 0.25 draws at 75% opacity.
        h.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1 - transparency));
        h.drawImage(image, x, y, null);
        h.dispose();
    }
}
