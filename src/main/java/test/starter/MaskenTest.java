/*
 * Manual demo. The first window has a button whose method mask calls String.regionMatches on the
 * managed string "Hallo" with the entered parameters and shows the result. It also has a password
 * field and a menu item that print their events to standard output. A second window offers the
 * same kind of mask for the static method Hilfe.zufall. Any exception during a call empties the
 * result text.
 */
package test.starter;

import basis.Fenster;
import basis.Hilfe;
import basis.Knopf;
import basis.alt.PasswortFeld;
import basis.alt.PasswortFeldLauscher;
import basis.menu.MenuePunktLauscher;
import basis.menu.Menuepunkt;
import basis.starter.EinzelObjekteVerwalter;
import basis.starter.MethodenMaskeFuerOI;
import basis.starter.SMethodenMaskeFuerOI;

import java.lang.reflect.Method;

import javax.swing.JButton;

/**
 * Zeigt die Methodenmasken, den Namensdialog, ein Passwortfeld und einen Menuepunkt.
 */
public class MaskenTest {

	public static void main(String[] args) throws Exception {
		Fenster f = new Fenster();
		final EinzelObjekteVerwalter eov = new EinzelObjekteVerwalter("Hallo");
		Knopf k = new Knopf("Ausfuehren", 10, 10, 150, 25, f.leinwand());
		eov.setName(eov.erzeugeNamen(k, "mein Text", "Name fuer das Objekt:"));
		System.out.println(eov.getObjektbeschreibung());

		// Selects exactly the overload regionMatches(boolean, int, String, int, int); if it were
		// absent, getMethod would throw, and main passes that on.
		final Method m = String.class.getMethod("regionMatches", boolean.class, int.class, String.class, int.class, int.class);
		final MethodenMaskeFuerOI maske = new MethodenMaskeFuerOI(eov, m, f.leinwand(), k);
		((JButton) k.getSwingComponent()).addActionListener(e -> {
			try {
				// The mask's parameter array becomes the varargs of invoke, so its length and
				// types must match the five parameters; otherwise invoke throws and the catch
				// below applies.
				maske.setzeRueckgabeText("" + m.invoke(eov.getObjekt(), maske.getParameter()));
			} catch (Exception ex) {
				maske.setzeRueckgabeText("");
			}
		});

		PasswortFeld pw = new PasswortFeld(340, 10, 140, 20, f.leinwand());
		pw.setzeLauscher(new PasswortFeldLauscher() {
			public void bearbeiteReturnGedrueckt(PasswortFeld p) { System.out.println("Return: " + p.text()); }
			public void bearbeiteTextVeraenderung(PasswortFeld p) { System.out.println("Text: " + p.text()); }
			public void bearbeiteFokusVerloren(PasswortFeld p) { System.out.println("Fokus verloren"); }
		});
		Menuepunkt mp = new Menuepunkt("Hallo", f);
		mp.setzeLauscher(new MenuePunktLauscher() {
			public void bearbeiteMenuepunktAuswahl(Menuepunkt p) { System.out.println("Menuepunkt gewaehlt"); }
		});

		Fenster f2 = new Fenster();
		f2.setLocation(520, 0);
		Method zufall = null;
		// Of the static methods, the last one named zufall is kept.
		for (Method s : new EinzelObjekteVerwalter(new Hilfe()).getStatischeMethoden())
			if (s.getName().equals("zufall"))
				zufall = s;
		// The lambda needs an effectively final copy of the method.
		final Method z = zufall;
		Knopf k2 = new Knopf("Ausfuehren", 10, 10, 150, 25, f2.leinwand());
		final SMethodenMaskeFuerOI sMaske = new SMethodenMaskeFuerOI(Hilfe.class, z, f2.leinwand(), k2);
		((JButton) k2.getSwingComponent()).addActionListener(e -> {
			try {
				// The receiver is null because the method is static.
				sMaske.setzeRueckgabeText("" + z.invoke(null, sMaske.getParameter()));
			} catch (Exception ex) {
				sMaske.setzeRueckgabeText("");
			}
		});
	}
}
