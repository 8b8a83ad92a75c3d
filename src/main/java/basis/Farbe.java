package basis;

import java.awt.Color;

public class Farbe
{
    public static final Color GRAU = Color.GRAY;
    public static final Color GELB = Color.YELLOW;
    public static final Color BLAU = Color.BLUE;

    /** Eine Farbe aus Rot-, Gruen- und Blauanteil, jeder von 0 bis 255. */
    public static Color rgb(double rot, double gruen, double blau)
    {
        return new Color((int) rot, (int) gruen, (int) blau);
    }
}
