/*
 * Checks that a password field and a menu item on a fresh window report their events to their
 * listeners. Every event is triggered on the event thread and has been handled before the
 * assertions run.
 */
package basis;

import static basis.GuiHilfe.aufEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import basis.alt.PasswortFeld;
import basis.alt.PasswortFeldLauscher;
import basis.menu.Menuepunkt;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;

import org.junit.Test;

public class KomponentenTest
{
    /**
     * JUnit 4 creates a new instance per test method, so each test gets its own window.
     */
    private final Fenster fenster = new Fenster();

    @Test
    public void passwortFeldMeldetSeineEreignisse() throws Exception
    {
        PasswortFeld pw = new PasswortFeld(10, 10, 100, 20, fenster.leinwand());
        List<String> ereignisse = new ArrayList<String>();
        pw.setzeLauscher(new PasswortFeldLauscher()
        {
            public void bearbeiteReturnGedrueckt(PasswortFeld p)
            {
                // p == pw records whether the field passes itself to the listener.
                ereignisse.add((p == pw) + " Return " + p.text());
            }

            public void bearbeiteTextVeraenderung(PasswortFeld p)
            {
                ereignisse.add((p == pw) + " Text " + p.text());
            }

            public void bearbeiteFokusVerloren(PasswortFeld p)
            {
                ereignisse.add((p == pw) + " Fokus " + p.text());
            }
        });
        JPasswordField feld = (JPasswordField) pw.getSwingComponent();
        // All three triggers run in one invokeAndWait, so every listener call has finished when
        // the assertion runs.
        aufEdt(() -> {
            // On the empty field, setText only inserts, so exactly one text event comes before
            // Return.
            feld.setText("ab");
            feld.postActionEvent();
            // Calling the focus listeners directly simulates focus loss without needing real
            // focus, which a test window may not receive.
            for (FocusListener l : feld.getFocusListeners())
                l.focusLost(new FocusEvent(feld, FocusEvent.FOCUS_LOST));
        });
        assertEquals(Arrays.asList("true Text ab", "true Return ab", "true Fokus ab"), ereignisse);
    }

    @Test
    public void menuepunktMeldetSeineAuswahl() throws Exception
    {
        Menuepunkt mp = new Menuepunkt("Datei", fenster);
        Menuepunkt[] gewaehlt = new Menuepunkt[1];
        // The one-element array lets the lambda store the item it receives.
        mp.setzeLauscher(p -> gewaehlt[0] = p);
        // The first component of the menu bar is the item the constructor added; doClick fires its
        // action listener before returning.
        aufEdt(((JMenuItem) fenster.getJMenuBar().getComponent(0))::doClick);
        assertSame(mp, gewaehlt[0]);
    }
}
