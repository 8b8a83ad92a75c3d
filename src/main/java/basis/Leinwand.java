package basis;

import basis.swing.BufferPane;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JPanel;

/**
 * Die Zeichenflaeche eines Fensters: was ein Stift malt, liegt in einem Bild hinter ihren Komponenten.
 * Das Bild waechst mit der Flaeche und behaelt das Gemalte.
 */
public class Leinwand extends GrundFlaeche
{
    private final BufferPane zeichenEbene;

    Leinwand()
    {
        this(new BufferPane(0, 0, 0));
    }

    private Leinwand(final BufferPane zeichenEbene)
    {
        super(new JPanel()
        {
            protected void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                zeichenEbene.paint((Graphics2D) g);
            }
        });
        this.zeichenEbene = zeichenEbene;
        getSwingComponent().addComponentListener(new ComponentAdapter()
        {
            public void componentResized(ComponentEvent e)
            {
                zeichenEbene.setSize(e.getComponent().getWidth(), e.getComponent().getHeight());
            }
        });
    }

    BufferPane zeichenEbene()
    {
        return zeichenEbene;
    }
}
