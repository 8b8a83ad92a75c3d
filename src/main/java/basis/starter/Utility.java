package basis.starter;

import java.lang.reflect.Type;

/**
 * Hilfsmethoden fuer die Anzeige von Klassen- und Typnamen.
 */
public class Utility
{
    /**
     * Entfernt jede Package-Angabe und ein fuehrendes "class "/"interface ":
     * "class basis.Stift" gibt Stift, java.util.List&lt;java.lang.String&gt; gibt List&lt;String&gt;.
     */
    public static String getKlassenNameOhnePackage(String name)
    {
        return name.replaceFirst("^(class|interface) ", "").replaceAll("[\\w$]+\\.", "");
    }

    public static String getKlassenNameOhnePackage(Type typ)
    {
        return getKlassenNameOhnePackage(typ.getTypeName());
    }
}
