/*
 * Wraps a JPasswordField and forwards three kinds of event to one listener: the action event fired
 * by Return, every document change, and focus loss. Each handler passes this PasswortFeld as the
 * argument. While no listener is set, the handlers do nothing, so events before setzeLauscher are
 * dropped.
 */
package basis.alt;

import basis.GrundFlaeche;
import basis.Komponente;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Ein Passwortfeld; sein Lauscher erfaehrt Return, jede Textaenderung und den Verlust des Fokus.
 */
public class PasswortFeld extends Komponente
{
    /**
     * Read at event time, so a listener set or replaced later takes effect for the next event.
     */
    private PasswortFeldLauscher lauscher;

    public PasswortFeld(int x, int y, int b, int h, GrundFlaeche f)
    {
        super(new JPasswordField(), x, y, b, h, f);
        JPasswordField feld = (JPasswordField) getSwingComponent();
        feld.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (lauscher != null)
                    lauscher.bearbeiteReturnGedrueckt(PasswortFeld.this);
            }
        });
        feld.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                // Insertions and removals both go through changedUpdate, giving one listener call
                // per document event; setText over existing text can thus report a removal and an
                // insertion.
                changedUpdate(e);
            }

            public void removeUpdate(DocumentEvent e)
            {
                changedUpdate(e);
            }

            public void changedUpdate(DocumentEvent e)
            {
                if (lauscher != null)
                    lauscher.bearbeiteTextVeraenderung(PasswortFeld.this);
            }
        });
        feld.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                if (lauscher != null)
                    lauscher.bearbeiteFokusVerloren(PasswortFeld.this);
            }
        });
    }

    public String text()
    {
        return new String(((JPasswordField) getSwingComponent()).getPassword());
    }

    public void setzeLauscher(PasswortFeldLauscher lauscher)
    {
        this.lauscher = lauscher;
    }
}
