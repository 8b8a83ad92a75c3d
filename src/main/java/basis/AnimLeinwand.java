/*
 * Builds one picture from the background colour and a list of layers kept sorted by level. zeigeHG
 * paints everything into a fresh off-screen image and then hands that image to the inner Anzeige
 * component, which only copies it to the screen. fuegeEbeneEin and setzeGroesse pass the canvas
 * size on to the layers, and setzeGroesse also redraws at once.
 */
package basis;

import basis.swing.Layer;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

/**
 * Eine Leinwand aus Hintergrundfarbe und Ebenen. zeigeHG() setzt sie in einem verborgenen Bild
 * zusammen und zeigt dieses dann als Ganzes.
 */
public class AnimLeinwand extends Komponente
{
    /**
     * Copy-on-write lets zeigeHG iterate over a stable snapshot while a layer is inserted and the
     * list is re-sorted.
     */
    private final List<Layer> ebenen = new CopyOnWriteArrayList<Layer>();

    public AnimLeinwand(int x, int y, int b, int h, GrundFlaeche f)
    {
        super(new Anzeige(), x, y, b, h, f);
    }

    public void fuegeEbeneEin(Layer ebene)
    {
        ebene.setSize(breite(), getSwingComponent().getHeight());
        ebenen.add(ebene);
        ebenen.sort(Comparator.comparingInt(Layer::getLevel));
    }

    public void zeigeHG()
    {
        JComponent c = getSwingComponent();
        // The image is completed before it is assigned, so Anzeige never shows a half-drawn frame;
        // a zero width or height makes the BufferedImage constructor throw.
        BufferedImage neu = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = neu.createGraphics();
        g.setColor(c.getBackground());
        g.fillRect(0, 0, c.getWidth(), c.getHeight());
        for (Layer ebene : ebenen)
            ebene.paint(g);
        g.dispose();
        ((Anzeige) c).bild = neu;
        c.repaint();
    }

    public void setzeGroesse(int b, int h)
    {
        super.setzeGroesse(b, h);
        for (Layer ebene : ebenen)
            ebene.setSize(b, h);
        zeigeHG();
    }

    private static class Anzeige extends JComponent
    {
        /**
         * Volatile, so an image assigned by zeigeHG on any thread is seen by paintComponent on the
         * event thread.
         */
        private volatile BufferedImage bild;

        protected void paintComponent(Graphics g)
        {
            g.drawImage(bild, 0, 0, null);
        }
    }
}
