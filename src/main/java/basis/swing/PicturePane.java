/*
 * A layer that paints its pictures in insertion order, each at its own position, so later pictures
 * cover earlier ones.
 */
package basis.swing;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Eine Ebene, die ihre Bilder an deren Positionen malt.
 */
public class PicturePane extends Layer
{
    /**
     * Copy-on-write gives painting a stable snapshot while pictures are added.
     */
    private final List<Picture> pictures = new CopyOnWriteArrayList<Picture>();

    public PicturePane(int level, int x, int y)
    {
        super(level, x, y);
    }

    public void addPicture(Picture picture)
    {
        pictures.add(picture);
    }

    protected void paintLayer(Graphics2D g)
    {
        for (Picture p : pictures)
            p.paint(g);
    }
}
