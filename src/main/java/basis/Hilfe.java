/*
 * Static helpers: one shared random generator for inclusive ranges, and a sleep that restores the
 * interrupt flag.
 */
package basis;

import java.util.Random;

public class Hilfe
{
    private static final Random zufall = new Random();

    /** Eine Zufallszahl von von bis bis, beide Grenzen eingeschlossen. */
    public static int zufall(int von, int bis)
    {
        // For von=1 and bis=6, nextInt(6) gives 0..5, so the result is 1..6; bis below von makes
        // nextInt throw.
        return von + zufall.nextInt(bis - von + 1);
    }

    public static void warte(int millisekunden)
    {
        try
        {
            Thread.sleep(millisekunden);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
