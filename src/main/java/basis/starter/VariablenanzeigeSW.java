/*
 * Walks from the object's class up through every superclass and turns each declared field, static
 * ones included, into a row of short type name, field name and value. It then shows the rows in a
 * table inside a dialog titled with the object's description.
 */
package basis.starter;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Ein Fenster, das alle Variablen eines Objekts (auch die der Oberklassen) mit Typ, Name und Wert zeigt.
 */
public class VariablenanzeigeSW
{
    public VariablenanzeigeSW(Object o)
    {
        Vector<Vector<Object>> zeilen = new Vector<Vector<Object>>();
        // Subclass fields come first; a field redeclared in a subclass appears once for each
        // declaring class.
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass())
            for (Field f : k.getDeclaredFields())
            {
                Vector<Object> zeile = new Vector<Object>();
                zeile.add(Utility.getKlassenNameOhnePackage(f.getGenericType()));
                zeile.add(f.getName());
                zeile.add(wert(f, o));
                zeilen.add(zeile);
            }
        Vector<String> spalten = new Vector<String>();
        spalten.add("Typ");
        spalten.add("Name");
        spalten.add("Wert");

        JDialog fenster = new JDialog();
        fenster.setTitle("Variablen von " + new EinzelObjekteVerwalter(o).getObjektbeschreibung());
        fenster.add(new JScrollPane(new JTable(zeilen, spalten)));
        fenster.setBounds(350, 0, 400, 300);
        fenster.setVisible(true);
    }

    /** Felder, die die Modulregeln verschliessen, werden als nicht lesbar angezeigt. */
    private String wert(Field f, Object o)
    {
        try
        {
            f.setAccessible(true);
            // For a static field the object argument is ignored; a null value shows as the text
            // null.
            return String.valueOf(f.get(o));
        }
        catch (RuntimeException | IllegalAccessException e)
        {
            return "(nicht lesbar)";
        }
    }
}
