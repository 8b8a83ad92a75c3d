package basis.swing;

import java.awt.Graphics2D;

/**
 * Eine Ebene einer AnimLeinwand: level gibt die Reihenfolge (die niedrigere wird zuerst gemalt),
 * x und y den Versatz auf der Leinwand.
 */
public abstract class Layer
{
    private final int level, x, y;

    public Layer(int level, int x, int y)
    {
        this.level = level;
        this.x = x;
        this.y = y;
    }

    public int getLevel()
    {
        return level;
    }

    /** Die Ebene erfaehrt die Groesse der Leinwand, auf der sie liegt. */
    public void setSize(int width, int height)
    {
    }

    public void paint(Graphics2D g)
    {
        Graphics2D versetzt = (Graphics2D) g.create();
        versetzt.translate(x, y);
        paintLayer(versetzt);
        versetzt.dispose();
    }

    protected abstract void paintLayer(Graphics2D g);
}
