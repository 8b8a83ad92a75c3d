/*
 * Lets GUI tests find windows and components, wait for them and capture their pixels. Waiting is a
 * poll every 50 ms that fails the test after about ten seconds. neuesFenster uses this poll to
 * spot a showing window that was missing from a snapshot taken before its start action. Painting
 * into an image runs on the event thread through invokeAndWait, so the image is finished when bild
 * returns.
 */
package basis;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Findet Fenster und Komponenten, wartet auf sie und malt Komponenten in ein Bild.
 */
public class GuiHilfe
{
    /** Startet etwas und gibt das neue sichtbare Fenster der Klasse typ. */
    public static <T extends Window> T neuesFenster(Class<T> typ, Runnable start)
    {
        Set<Window> vorher = new HashSet<Window>(Arrays.asList(Window.getWindows()));
        start.run();
        List<T> neue = new ArrayList<T>();
        // Each poll rescans all windows, and the first poll that finds a new one ends the wait; if
        // several appear at once, the first in Window.getWindows order is returned.
        warteBis(() -> {
            for (Window w : Window.getWindows())
                if (typ.isInstance(w) && w.isShowing() && !vorher.contains(w))
                    neue.add(typ.cast(w));
            return !neue.isEmpty();
        });
        return neue.get(0);
    }

    public static <T> List<T> alle(Container c, Class<T> typ)
    {
        List<T> gefunden = new ArrayList<T>();
        for (Component k : c.getComponents())
        {
            // A matching container is still searched, so it and its matching children can both be
            // returned, in depth-first preorder.
            if (typ.isInstance(k))
                gefunden.add(typ.cast(k));
            if (k instanceof Container)
                gefunden.addAll(alle((Container) k, typ));
        }
        return gefunden;
    }

    public static void warteBis(BooleanSupplier bedingung)
    {
        // The condition is tested before the deadline, so it still passes if it turns true at the
        // last moment; fail throws an AssertionError, which ends the loop.
        for (long ende = System.currentTimeMillis() + 10000; !bedingung.getAsBoolean(); )
        {
            if (System.currentTimeMillis() > ende)
                fail("Zeit abgelaufen");
            Hilfe.warte(50);
        }
    }

    public static void aufEdt(Runnable r) throws Exception
    {
        // invokeAndWait throws if called from the event thread itself.
        SwingUtilities.invokeAndWait(r);
    }

    public static BufferedImage bild(JComponent c) throws Exception
    {
        // The size is read before painting; a component with zero width or height makes the
        // BufferedImage constructor throw.
        BufferedImage bild = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        aufEdt(() -> {
            Graphics2D g = bild.createGraphics();
            c.paint(g);
            g.dispose();
        });
        return bild;
    }
}
