package basis;

import java.awt.Color;

import javax.swing.JFrame;

/**
 * Ein Fenster, dessen Inhalt seine Leinwand ist; Schliessen beendet das Programm.
 * Stifte, Bilder und Sprites erscheinen im neuesten Fenster.
 */
public class Fenster extends JFrame
{
    private static Fenster neuestes;
    private final Leinwand leinwand = new Leinwand();

    public Fenster()
    {
        super("Fenster");
        setContentPane(leinwand.getSwingComponent());
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setzeGroesse(500, 500);
        setVisible(true);
        neuestes = this;
    }

    public Leinwand leinwand()
    {
        return leinwand;
    }

    public void setzeGroesse(int b, int h)
    {
        setSize(b, h);
        leinwand.zeichenEbene().setSize(b, h);
    }

    public void setzeHintergrundFarbe(Color farbe)
    {
        leinwand.setzeHintergrundFarbe(farbe);
    }

    /** Die Leinwand des neuesten Fensters; gibt es noch keins, wird eins geoeffnet. */
    static Leinwand neuesteLeinwand()
    {
        if (neuestes == null)
            new Fenster();
        return neuestes.leinwand;
    }
}
