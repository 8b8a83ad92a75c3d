/*
 * Wraps a single Swing component placed by absolute bounds. The placing constructor adds it to a
 * GrundFlaeche's panel and repaints that panel. The other methods pass position, size, enabled
 * state and background on to the wrapped component.
 */
package basis;

import java.awt.Color;
import java.awt.Container;

import javax.swing.JComponent;

/**
 * Gemeinsame Oberklasse aller Komponenten: sie umhuellt eine Swing-Komponente, die mit (x,y,b,h)
 * ohne Layout-Manager auf einer GrundFlaeche liegt.
 */
public class Komponente
{
    private final JComponent komponente;

    protected Komponente(JComponent komponente)
    {
        this.komponente = komponente;
    }

    protected Komponente(JComponent komponente, int x, int y, int b, int h, GrundFlaeche f)
    {
        this(komponente);
        komponente.setBounds(x, y, b, h);
        // Index 0 makes the newest component first in the child order, and Swing paints it above
        // earlier ones.
        f.getSwingComponent().add(komponente, 0);
        f.getSwingComponent().repaint();
    }

    public JComponent getSwingComponent()
    {
        return komponente;
    }

    /** Entfernt die Komponente von ihrer GrundFlaeche. */
    public void gibFrei()
    {
        Container eltern = komponente.getParent();
        // A component never added, or already freed, has no parent, so a second gibFrei does
        // nothing.
        if (eltern != null)
        {
            eltern.remove(komponente);
            eltern.repaint();
        }
    }

    public void setzePosition(int x, int y)
    {
        komponente.setLocation(x, y);
    }

    public void setzeGroesse(int b, int h)
    {
        komponente.setSize(b, h);
    }

    public int breite()
    {
        return komponente.getWidth();
    }

    public void setzeBenutzbar(boolean benutzbar)
    {
        komponente.setEnabled(benutzbar);
    }

    public void setzeHintergrundFarbe(Color farbe)
    {
        komponente.setBackground(farbe);
        komponente.repaint();
    }
}
