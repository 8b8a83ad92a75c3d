/*
 * Tests the masks that lay out one input field per parameter of a reflected method on a canvas,
 * turn the typed text into an argument array, and write a return text back. Each test builds a
 * mask on the shared window's canvas, fills its fields through tippe, and compares getParameter
 * with the expected array or passes it to Method.invoke. A mask is released with gibFrei before
 * the next one is built on the same canvas, because felder() collects every field at x 170 and
 * would otherwise mix both masks. The last test answers the naming dialog of
 * EinzelObjekteVerwalter from a second thread.
 */
package basis.starter;

import static basis.GuiHilfe.alle;
import static basis.GuiHilfe.aufEdt;
import static basis.GuiHilfe.neuesFenster;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import basis.Fenster;
import basis.Hilfe;
import basis.Knopf;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class MethodenMaskenTest
{
    private final Fenster fenster = new Fenster();
    /**
     * The button covers x 10 to 160 and is not removed by gibFrei, so the first test expects
     * exactly one component to remain afterwards.
     */
    private final Knopf knopf = new Knopf("los", 10, 10, 150, 25, fenster.leinwand());

    /** Die Eingabefelder der Maske, von oben nach unten. */
    private List<JComponent> felder()
    {
        // Fields are recognised only by their left edge at x 170; sorting by y gives parameter
        // order, with the return field last (index 5 when there are five parameters).
        return alle(fenster.leinwand().getSwingComponent(), JComponent.class).stream()
                .filter(k -> k.getX() == 170).sorted(Comparator.comparingInt(JComponent::getY))
                .collect(Collectors.toList());
    }

    /**
     * A null entry skips its field, which is needed for check boxes because every non-null text is
     * cast to JTextField; more texts than fields throws IndexOutOfBoundsException.
     */
    private void tippe(String... texte)
    {
        List<JComponent> felder = felder();
        for (int i = 0; i < texte.length; i++)
            if (texte[i] != null)
                ((JTextField) felder.get(i)).setText(texte[i]);
    }

    private String beschriftungen()
    {
        // Joining all label texts with "|" lets one contains check find a single "type : name"
        // label.
        return alle(fenster.leinwand().getSwingComponent(), JLabel.class).stream()
                .map(JLabel::getText).collect(Collectors.joining("|"));
    }

    @Test
    public void maskeFuerEineMethodeEinesObjekts() throws Exception
    {
        // With "Hallo" and the inputs true, 1, "AL", 0, 2 the call compares "al" from offset 1
        // with "AL" ignoring case, so invoke must return true.
        Method m = String.class.getMethod("regionMatches", boolean.class, int.class, String.class, int.class, int.class);
        MethodenMaskeFuerOI maske = new MethodenMaskeFuerOI(new EinzelObjekteVerwalter("Hallo"), m, fenster.leinwand(), knopf);
        assertTrue(beschriftungen().contains("int : toffset"));
        ((JCheckBox) felder().get(0)).setSelected(true);
        tippe(null, "1", "AL", "0", "2");
        assertEquals(true, m.invoke("Hallo", maske.getParameter()));
        // The return text lands in the field below the five parameter fields.
        maske.setzeRueckgabeText("true");
        assertEquals("true", ((JTextField) felder().get(5)).getText());
        maske.gibFrei();
        assertEquals(1, fenster.leinwand().getSwingComponent().getComponentCount());
    }

    @Test
    public void maskeFuerEineStatischeMethode() throws Exception
    {
        Method zufall = null;
        // When several methods are named zufall, the last one in the list is used.
        for (Method m : new EinzelObjekteVerwalter(new Hilfe()).getStatischeMethoden())
            if (m.getName().equals("zufall"))
                zufall = m;
        SMethodenMaskeFuerOI maske = new SMethodenMaskeFuerOI(Hilfe.class, zufall, fenster.leinwand(), knopf);
        assertTrue(beschriftungen().contains("int : von"));
        // Equal bounds leave one possible value, so the random result must be 4.
        tippe("4", "4");
        assertEquals(4, zufall.invoke(null, maske.getParameter()));
    }

    @Test
    public void falscheEingabenGebenKeineParameter() throws Exception
    {
        MethodenMaskeFuerOI zahl = new MethodenMaskeFuerOI(new EinzelObjekteVerwalter("Hallo"),
                String.class.getMethod("substring", int.class), fenster.leinwand(), knopf);
        // "x" is not an int, so getParameter returns null instead of an array.
        tippe("x");
        assertNull(zahl.getParameter());
        zahl.gibFrei();
        MethodenMaskeFuerOI zeichen = new MethodenMaskeFuerOI(new EinzelObjekteVerwalter("Hallo"),
                String.class.getMethod("replace", char.class, char.class), fenster.leinwand(), knopf);
        // An empty text cannot become a char, and one bad field makes the whole result null even
        // though "b" is valid.
        tippe("", "b");
        assertNull(zeichen.getParameter());
    }

    @Test
    public void objektParameterVorEinerZahl() throws Exception
    {
        Method einfuegen = Vector.class.getMethod("insertElementAt", Object.class, int.class);
        EinzelObjekteVerwalter vektor = new EinzelObjekteVerwalter(new Vector<Object>());
        MethodenMaskeFuerOI maske = new MethodenMaskeFuerOI(vektor, einfuegen, fenster.leinwand(), knopf);
        // An empty field for an Object parameter yields null, while "0" becomes an Integer 0.
        tippe("", "0");
        assertArrayEquals(new Object[] {null, 0}, maske.getParameter());
        maske.gibFrei();

        SMethodenMaskeFuerOI sMaske = new SMethodenMaskeFuerOI(Array.class,
                Array.class.getMethod("get", Object.class, int.class), fenster.leinwand(), knopf);
        tippe("", "1");
        assertArrayEquals(new Object[] {null, 1}, sMaske.getParameter());

        JPanel panel = new JPanel(null);
        // The Swing variant uses its own panel and button; its Object field is the first
        // JTextField, so index 1 is the int field.
        MethodenMaskeFuerOISW swMaske = new MethodenMaskeFuerOISW(vektor, einfuegen, panel, new JButton());
        alle(panel, JTextField.class).get(1).setText("2");
        assertArrayEquals(new Object[] {null, 2}, swMaske.getParameter());
    }

    /**
     * The short and byte parameters check that the masks box to Short and Byte, since
     * assertArrayEquals compares with equals and Integer 3 is not equal to Short 3.
     */
    public static int doppelt(short s, byte b)
    {
        return 2 * (s + b);
    }

    @Test
    public void kurzeGanzzahlen() throws Exception
    {
        Method doppelt = MethodenMaskenTest.class.getMethod("doppelt", short.class, byte.class);
        MethodenMaskeFuerOI maske = new MethodenMaskeFuerOI(new EinzelObjekteVerwalter(this), doppelt, fenster.leinwand(), knopf);
        tippe("3", "4");
        assertArrayEquals(new Object[] {(short) 3, (byte) 4}, maske.getParameter());
        maske.gibFrei();
        SMethodenMaskeFuerOI sMaske = new SMethodenMaskeFuerOI(MethodenMaskenTest.class, doppelt, fenster.leinwand(), knopf);
        tippe("3", "4");
        assertArrayEquals(new Object[] {(short) 3, (byte) 4}, sMaske.getParameter());
    }

    /** Beantwortet den Namensdialog, den aufruf oeffnet, mit eingabe. */
    private String antworte(String eingabe, Callable<String> aufruf) throws Exception
    {
        // A one-element array carries the result out of the lambda, and the call runs on its own
        // thread so this thread can answer the dialog meanwhile.
        String[] name = new String[1];
        Thread t = new Thread(() -> {
            try
            {
                name[0] = aufruf.call();
            }
            catch (Exception e)
            {
                // Runnable cannot throw checked exceptions, so they are wrapped.
                throw new RuntimeException(e);
            }
        });
        JDialog dialog = neuesFenster(JDialog.class, t::start);
        aufEdt(() -> {
            alle(dialog, JTextField.class).get(0).setText(eingabe);
            alle(dialog, JButton.class).get(0).doClick();
        });
        // join waits until the call has returned the name after the button click.
        t.join();
        return name[0];
    }

    @Test
    public void objekteVerwalterFragtNachDemNamen() throws Exception
    {
        EinzelObjekteVerwalter eov = new EinzelObjekteVerwalter(new int[0]);
        // "[I" is the JVM class name of int[].
        assertTrue(eov.getObjektbeschreibung().startsWith("[I:"));
        assertEquals("gruss2", antworte("gruss2", () -> eov.erzeugeNamen(knopf, "3 neue Box", "Name?")));
        // An empty answer, and one starting with a digit such as "2b", falls back to a name built
        // from the default text: "3 neue Box" becomes "_neue_Box".
        assertEquals("_neue_Box", antworte("", () -> eov.erzeugeNamen(knopf, "3 neue Box", "Name?")));
        assertEquals("_neue_Box", antworte("2b", () -> eov.erzeugeNamen(knopf, "3 neue Box", "Name?")));
    }
}
