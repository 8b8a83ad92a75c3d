/*
 * A figure on the newest window's canvas whose x and y hold its centre. bewegeBis turns that
 * centre into the bounds of the inner Figur component, sized to the fixed circle or to the image
 * diagonal. Figur paints by calling back into male, which draws the orange circle or the rotated
 * image, plus a red direction line if enabled. One mouse adapter drags the sprite while
 * mitMausVerschiebbar is set and opens an object inspector on a click while inspizierbar is set.
 */
package basis;

import basis.starter.ObjektinspektorSwing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Eine Figur im neuesten Fenster, ohne Bild ein Kreis. Ihre Position ist ihre Mitte; Winkel in Grad,
 * 0 zeigt nach rechts, positive Winkel drehen gegen den Uhrzeigersinn.
 */
public class Sprite extends Komponente
{
    private static final int FIGUR = 30;
    /**
     * Starting centre (100,100) and angle 0 degrees.
     */
    private int x = 100, y = 100, winkel;
    private boolean richtungAnzeigen, mitMausVerschiebbar, inspizierbar;
    private SpriteBild bild;

    public Sprite()
    {
        super(new Figur(), 0, 0, FIGUR, FIGUR, Fenster.neuesteLeinwand());
        ((Figur) getSwingComponent()).sprite = this;
        MouseAdapter maus = new MouseAdapter()
        {
            private Point griff;

            public void mousePressed(MouseEvent e)
            {
                griff = e.getPoint();
            }

            public void mouseDragged(MouseEvent e)
            {
                // Event coordinates are relative to the component, which moves with every call, so
                // adding the offset from the press point keeps the grabbed spot under the pointer.
                if (mitMausVerschiebbar)
                    bewegeBis(x + e.getX() - griff.x, y + e.getY() - griff.y);
            }

            public void mouseClicked(MouseEvent e)
            {
                if (inspizierbar)
                    new ObjektinspektorSwing(Sprite.this);
            }
        };
        getSwingComponent().addMouseListener(maus);
        getSwingComponent().addMouseMotionListener(maus);
        // Places the 30-pixel circle around (100,100), giving bounds (85,85,30,30).
        bewegeBis(x, y);
    }

    public Sprite(String pfad, int x, int y)
    {
        // this() first shows the default circle at (100,100); setzeBild then enlarges the bounds,
        // and the last call moves the centre to (x,y).
        this();
        setzeBild(new SpriteBild(pfad));
        bewegeBis(x, y);
    }

    public void bewegeBis(int x, int y)
    {
        this.x = x;
        this.y = y;
        // For a 30x40 image the diagonal is 50, so the component is 50x50 and the image fits at
        // any rotation.
        int groesse = bild == null ? FIGUR : (int) Math.ceil(Math.hypot(bild.bild.getWidth(), bild.bild.getHeight()));
        getSwingComponent().setBounds(x - groesse / 2, y - groesse / 2, groesse, groesse);
        getSwingComponent().repaint();
    }

    public void dreheBis(int winkel)
    {
        this.winkel = winkel;
        getSwingComponent().repaint();
    }

    public void dreheUm(int winkel)
    {
        dreheBis(this.winkel + winkel);
    }

    public void setzeRichtungAnzeigen(boolean richtungAnzeigen)
    {
        this.richtungAnzeigen = richtungAnzeigen;
        getSwingComponent().repaint();
    }

    public void setzeMitMausVerschiebbar(boolean mitMausVerschiebbar)
    {
        this.mitMausVerschiebbar = mitMausVerschiebbar;
    }

    /** Ein Klick auf das Sprite oeffnet dann einen Objektinspektor fuer es. */
    public void setzeInspizierbar(boolean inspizierbar)
    {
        this.inspizierbar = inspizierbar;
    }

    public void setzeBild(SpriteBild bild)
    {
        this.bild = bild;
        bild.anzeige = getSwingComponent();
        bewegeBis(x, y);
    }

    public SpriteBild holeSpriteBild()
    {
        return bild;
    }

    private void male(Graphics2D g, int groesse)
    {
        // Moves the origin to the middle of the square component; the circle and the image, which
        // SpriteBild positions around the origin, are thus centred on the sprite's position.
        g.translate(groesse / 2, groesse / 2);
        double bogen = Math.toRadians(winkel);
        if (bild == null)
        {
            g.setColor(Color.ORANGE);
            g.fillOval(-FIGUR / 2, -FIGUR / 2, FIGUR, FIGUR);
        }
        else
        {
            Graphics2D gedreht = (Graphics2D) g.create();
            // A positive angle in Graphics2D turns clockwise on screen, so the angle is negated to
            // turn counter-clockwise.
            gedreht.rotate(-bogen);
            bild.male(gedreht);
            gedreht.dispose();
        }
        if (richtungAnzeigen)
        {
            int laenge = groesse / 2 - 1;
            g.setColor(Color.RED);
            // The line stops one pixel inside the edge, and the y term is negated because screen y
            // grows downward; for groesse 30 and winkel 90 it ends at (0,-14), straight up.
            g.drawLine(0, 0, (int) Math.round(laenge * Math.cos(bogen)), (int) Math.round(-laenge * Math.sin(bogen)));
        }
    }

    private static class Figur extends JComponent
    {
        private Sprite sprite;

        /** Das Sprite wird erst nach dem Einfuegen gesetzt; bis dahin bleibt die Figur leer. */
        protected void paintComponent(Graphics g)
        {
            if (sprite != null)
                sprite.male((Graphics2D) g, getWidth());
        }
    }
}
