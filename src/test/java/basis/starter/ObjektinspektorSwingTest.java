/*
 * Drives the object inspector dialog the way main starts it, on a string with length 5 that
 * concat("Welt") turns into "HalloWelt", and one test opens it for a Langsam instance instead. A
 * method is chosen by selecting its list entry and sending a click, parameter fields are filled
 * and "Methode ausfuehren" is pressed, and the outcome is read from the last text field, waiting
 * with warteBis because calls finish asynchronously. The @Before method caches the dialog and its
 * list; a test that opens another inspector must reassign both fields. The variable table and
 * ParameterNamenErmittler are checked as well.
 */
package basis.starter;

import static basis.GuiHilfe.alle;
import static basis.GuiHilfe.aufEdt;
import static basis.GuiHilfe.neuesFenster;
import static basis.GuiHilfe.warteBis;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import basis.Hilfe;
import basis.Sprite;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.Before;
import org.junit.Test;

public class ObjektinspektorSwingTest
{
    private JDialog inspektor;
    private JList<?> liste;

    @Before
    public void starteWieMain()
    {
        inspektor = neuesFenster(JDialog.class, () -> ObjektinspektorSwing.main(new String[0]));
        liste = alle(inspektor, JList.class).get(0);
    }

    private void waehle(String methode) throws Exception
    {
        // Selection and click run in one task on the event thread; if no entry matches, nothing is
        // selected but the click is still sent.
        aufEdt(() -> {
            ListModel<?> m = liste.getModel();
            for (int i = 0; i < m.getSize(); i++)
                if (m.getElementAt(i).equals(methode))
                    liste.setSelectedIndex(i);
            // A single click at (5,5) on the list is what the inspector reacts to.
            liste.dispatchEvent(new MouseEvent(liste, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
    }

    private List<JTextField> felder()
    {
        return alle(inspektor, JTextField.class);
    }

    private String ergebnis()
    {
        List<JTextField> felder = felder();
        // The result field is always taken as the last text field, below any parameter fields.
        return felder.get(felder.size() - 1).getText();
    }

    private JButton knopf(String text)
    {
        for (JButton k : alle(inspektor, JButton.class))
            if (text.equals(k.getText()))
                return k;
        // Returns null when no button has the text, so doClick would then fail with a
        // NullPointerException.
        return null;
    }

    private void fuehreAus(String... eingaben) throws Exception
    {
        // Inputs are assigned in field order and the button is clicked in the same event-thread
        // task.
        aufEdt(() -> {
            for (int i = 0; i < eingaben.length; i++)
                felder().get(i).setText(eingaben[i]);
            knopf("Methode ausfuehren").doClick();
        });
    }

    @Test
    public void listetMethodenMitTypenUndParameterNamen()
    {
        ListModel<?> m = liste.getModel();
        String alle = "";
        for (int i = 0; i < m.getSize(); i++)
            alle += m.getElementAt(i) + "\n";
        // Entries read "type name(type name,type name)" with no space after commas; when no
        // parameter names are available, only the type is shown, as for compareTo(Object).
        assertTrue(alle.contains("String substring(int beginIndex,int endIndex)\n"));
        assertTrue(alle.contains("Stream<String> lines()\n"));
        assertTrue(alle.contains("int compareTo(Object)\n"));
    }

    @Test
    public void methodeOhneParameterLaeuftSofort() throws Exception
    {
        waehle("int length()");
        // length() has no parameters, so selecting it runs it at once with no button press.
        warteBis(() -> ergebnis().equals("5"));
    }

    @Test
    public void maskeFuehrtMethodeMitEingabenAus() throws Exception
    {
        waehle("String concat(String str)");
        fuehreAus("Welt");
        warteBis(() -> ergebnis().equals("HalloWelt"));
        waehle("char charAt(int index)");
        fuehreAus("1");
        warteBis(() -> ergebnis().equals("a"));
        fuehreAus("10");
        // Index 10 is past the end of a five-character string, so the result field must end up
        // empty.
        warteBis(() -> ergebnis().isEmpty());
    }

    @Test
    public void falscheZahlZeigtKeinAltesErgebnis() throws Exception
    {
        waehle("int length()");
        warteBis(() -> ergebnis().equals("5"));
        waehle("String substring(int beginIndex,int endIndex)");
        fuehreAus("x", "2");
        // After the invalid "x" nothing may run, and the old "5" must not stay visible; the pause
        // gives any late write time to appear.
        Hilfe.warte(1000);
        assertEquals("", ergebnis());
    }

    /**
     * langsam needs 500 ms, long enough to still be running when the next method is chosen.
     */
    public static class Langsam
    {
        public int langsam()
        {
            Hilfe.warte(500);
            return 7;
        }

        public int doppelt(short s, byte b)
        {
            return 2 * (s + b);
        }
    }

    @Test
    public void jederAufrufSchreibtInSeineMaske() throws Exception
    {
        inspektor = neuesFenster(JDialog.class, () -> new ObjektinspektorSwing(new Langsam()));
        liste = alle(inspektor, JList.class).get(0);
        waehle("int langsam()");
        // langsam starts immediately, then doppelt is chosen before it finishes; 2 * (3 + 4) = 14.
        waehle("int doppelt(short s,byte b)");
        fuehreAus("3", "4");
        warteBis(() -> ergebnis().equals("14"));
        Hilfe.warte(1000);
        // After the pause the late 7 from langsam must not have overwritten the result of the
        // doppelt mask.
        assertEquals("14", ergebnis());
    }

    @Test
    public void objektInspizierenZeigtDieVariablen() throws Exception
    {
        JDialog variablen = neuesFenster(JDialog.class, knopf("Objekt inspizieren")::doClick);
        JTable tabelle = alle(variablen, JTable.class).get(0);
        assertEquals("byte[]", tabelle.getValueAt(0, 0));
        assertEquals("value", tabelle.getValueAt(0, 1));
        // The first variable row shows type, name and a placeholder when the value cannot be read.
        assertEquals("(nicht lesbar)", tabelle.getValueAt(0, 2));
    }

    @Test
    public void parameterNamenAusDerKlassenDatei() throws Exception
    {
        assertArrayEquals(new String[] {"beginIndex", "endIndex"}, ParameterNamenErmittler.parameterNamen(String.class,
                String.class.getMethod("substring", int.class, int.class)));
        assertArrayEquals(new String[] {"pfad", "x", "y"}, ParameterNamenErmittler.parameterNamen(Sprite.class,
                Sprite.class.getConstructor(String.class, int.class, int.class)));
        // compareTo(Object) yields null, matching the list entry without a parameter name.
        assertNull(ParameterNamenErmittler.parameterNamen(String.class, String.class.getMethod("compareTo", Object.class)));
    }
}
