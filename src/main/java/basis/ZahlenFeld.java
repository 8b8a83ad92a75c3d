package basis;

/**
 * Ein Textfeld fuer Zahlen; Text, der keine Zahl ist, wirft eine NumberFormatException.
 */
public class ZahlenFeld extends TextFeld
{
    public ZahlenFeld(int x, int y, int b, int h, GrundFlaeche f)
    {
        super(x, y, b, h, f);
    }

    public int ganzzahl()
    {
        return Integer.parseInt(text().trim());
    }

    public double zahl()
    {
        return Double.parseDouble(text().trim());
    }
}
