/*
 * A layer with one ARGB image that only grows. setSize enlarges the image in each dimension to the
 * larger of the old and requested size and copies the old pixels to the top left. paintLayer draws
 * the image at the layer's offset.
 */
package basis.swing;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Eine Ebene mit einem Bild, auf das ein Stift malt; waechst es, bleibt das Gemalte erhalten.
 */
public class BufferPane extends Layer
{
    /**
     * A 1x1 start keeps getImage non-null before the first setSize.
     */
    private BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

    public BufferPane(int level, int x, int y)
    {
        super(level, x, y);
    }

    public BufferedImage getImage()
    {
        return image;
    }

    public synchronized void setSize(int width, int height)
    {
        // Example: an image of 500x500 and a request of 300x600 give 500x600; a request inside the
        // current size keeps the same image.
        if (width <= image.getWidth() && height <= image.getHeight())
            return;
        BufferedImage groesser = new BufferedImage(Math.max(width, image.getWidth()),
                Math.max(height, image.getHeight()), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = groesser.createGraphics();
        g.drawImage(image, 0, 0, null);
        g.dispose();
        image = groesser;
    }

    protected void paintLayer(Graphics2D g)
    {
        g.drawImage(image, 0, 0, null);
    }
}
