/*
 * Adds one item directly to a window's menu bar, creating the bar on first use. Each selection is
 * reported to the current listener with this Menuepunkt, and a selection with no listener set is
 * ignored.
 */
package basis.menu;

import basis.Fenster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Ein Eintrag in der Menueleiste eines Fensters; sein Lauscher erfaehrt jede Auswahl.
 */
public class Menuepunkt
{
    private final JMenuItem eintrag;
    private MenuePunktLauscher lauscher;

    public Menuepunkt(String text, Fenster f)
    {
        eintrag = new JMenuItem(text);
        eintrag.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (lauscher != null)
                    lauscher.bearbeiteMenuepunktAuswahl(Menuepunkt.this);
            }
        });
        if (f.getJMenuBar() == null)
            f.setJMenuBar(new JMenuBar());
        f.getJMenuBar().add(eintrag);
        // Lays the frame out again so the new or extended menu bar gets its space.
        f.validate();
    }

    public void setzeLauscher(MenuePunktLauscher lauscher)
    {
        this.lauscher = lauscher;
    }
}
