package basis.starter;

import basis.Farbe;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Eine Klasse, um die Methoden von Objekten anzuzeigen.
 * Im oberen Teil des Fensters wird die Methodenliste gezeigt, im unteren die entsprechende Ausfuehrungs Maske
 * fuer die gewaehlte Methode.
 */
public class ObjektinspektorSwing implements ActionListener
{
    private JDialog                  fenster;
    private JScrollPane              laMethoden, scPaneMethAusfuehren;
    private JButton                  kObjektInspizieren;
    private JPanel                   gMetPar;
    private JButton                  kMethode_ausfuehren;
    private JSplitPane               spane;
    private EinzelObjekteVerwalter   einzelObjVerwalter;
    private JLabel                   bfMethodenliste;

    final JFileChooser fc=new JFileChooser();


    // derzeitige versionsname

    private String              version="V0.1";

    // die Inhalte fuer die JList der Methoden

    private DefaultListModel   methInhalte;
    private JList              laMethodenList;
    private JPanel             headerPanel; // Content zum Beschreiben der JList
    private Class<?>             aktuelleKlasse;
    Method [] aktuelleStatischeMethoden;
    private Method             aktuelleSMethode;
    private Method []          aktuelleMethoden;
    private Method             aktuelleMethode;
    private MethodenMaskeFuerOISW          aktuelleMethodenMaske;

    Object neu; /* globale fuer Eingabe-Panel */

    /**
     * linked auf die Variablen- und Methodenbeschreibung des Objekts o
     * @param   o  das Objekt, dessen Methoden/Variablenbeschreibung angezeigt werden soll
     */

    public ObjektinspektorSwing(final Object o)
    {

        // das Fenster wird in einem eigenen Thread aufgebaut
        new Thread() { public void run()
        {

        // Everything below runs on the thread started here, so the constructor returns before the
        // dialog and its fields exist.
        einzelObjVerwalter   = new EinzelObjekteVerwalter(o);
        fenster              = new JDialog();


        fenster.setBounds(0,0,350,400);
        fenster.setTitle("Objektinspektor "+version);
        fenster.setBackground(new Color(240,240,240));

        // der Zusatz Panel am oberen Rand des Fensters

        kObjektInspizieren   = new JButton("Objekt inspizieren");
        bfMethodenliste      = new JLabel("Methodenliste des Objekts");
        headerPanel          = new JPanel();
        bfMethodenliste.setFont(new Font(bfMethodenliste.getFont().getFontName(),Font.BOLD,15));
        headerPanel.setLayout(new BorderLayout());
        headerPanel.add(kObjektInspizieren,BorderLayout.NORTH);
        headerPanel.add(bfMethodenliste,BorderLayout.SOUTH);


        // die JList mit Methodeninformationen

        methInhalte    = new DefaultListModel();
        laMethodenList = new JList(methInhalte);
        laMethoden     = new JScrollPane(laMethodenList);
        // The button and the title sit in the column header, so they stay in view while the method
        // list scrolls.
        laMethoden.setColumnHeaderView(headerPanel);
        // Mouse clicks, not a selection listener, decide which method is chosen; see
        // KlickBearbeiter.
        laMethodenList.addMouseListener(new KlickBearbeiter(laMethodenList));

        gMetPar= new JPanel();
        // Without a layout manager the setBounds positions hold, but the panel has no preferred
        // size of its own, hence the explicit one below.
        gMetPar.setLayout(null);
        kMethode_ausfuehren  = new JButton("Methode ausfuehren");
        kMethode_ausfuehren.setBounds(10,10,170,30);
        kMethode_ausfuehren.setEnabled(false);
        gMetPar.add(kMethode_ausfuehren);
        // With only the button at 10,10 sized 170 by 30, this yields 180 by 40, so the scroll pane
        // can show the whole button.
        gMetPar.setPreferredSize(ObjektinspektorSwing.this.getMaxDimension(gMetPar));

        // setze Hintergrundfarben nett
        laMethoden.setBackground(Farbe.rgb(255.0,51.0,51.0));
        gMetPar.setBackground(Farbe.rgb(255.0,102.0,102.0));

        scPaneMethAusfuehren = new JScrollPane(gMetPar);

        spane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,laMethoden,scPaneMethAusfuehren);
        fenster.add(spane);

        kMethode_ausfuehren.addActionListener(ObjektinspektorSwing.this);
        kObjektInspizieren.addActionListener(ObjektinspektorSwing.this);
        // Called last because it fills the list model and shows the dialog, which needs every
        // component built above.
        los();
   }}.start();
   }

    /**
     * startet den Inspektor
     */

    public void los()
    {
        listeMethodenAuf();
        fenster.setVisible(true);
        fenster.requestFocus();
    }


    /**
     * wird bei Buttonclick auf kObjektInspizieren aktiviert
     */

    private void bearbeiteKnopfDruckkObjektInspizieren(){
        new VariablenanzeigeSW(einzelObjVerwalter.getObjekt());
    }

    /**
     * liefert einen Variablennamen zum Klassennamen (erster Buchstabe klein)
     * @param   vollerName
     * 
     */

    private String getVname(String vollerName)
    {
        // For the name Stift the result is stift. The name must not be empty, as charAt(0) throws
        // otherwise.
        String klassenName =  Utility.getKlassenNameOhnePackage(vollerName);
        String ersterBuchstabe = (""+klassenName.charAt(0)).toLowerCase();
        return ersterBuchstabe+klassenName.substring(1,klassenName.length());
    }

    /**
     * gibt die genauere Darstellung fuer Konstruktor mit Namen an
     * @param   con
     * @return  java.lang.String
     * 
     */

    private String getBeschreibung(Constructor<?> con)
    {
        // Produces a text such as Punkt(int x,int y), or Punkt(int,int) when no parameter names
        // can be read.
        String beschreibung = Utility.getKlassenNameOhnePackage(con.getName());
        Type [] t = con.getGenericParameterTypes();
        String [] paramNames = ParameterNamenErmittler.parameterNamen(aktuelleKlasse,con);

        beschreibung=beschreibung+"(";

        // When names are found they are indexed in parallel with the types, so there must be one
        // name per parameter.
        for(int i=0; i < t.length; i++)
        {
            beschreibung=beschreibung+Utility.getKlassenNameOhnePackage(t[i])+
                         (((paramNames!=null) ? ((" "+paramNames[i]))  : "") );
            if (i < t.length-1) beschreibung=beschreibung+",";
        }
        beschreibung=beschreibung+")";
        return beschreibung;
    }


    /**
     * gibt die "Folder"-Information zu einer Methode, also deklarierte Parameter und Rueckgabewert
     * @param   meth
     * @return  java.lang.String
     * 
     */

    private String getBeschreibung(final Method meth)
    {
        // Same format as for constructors, led by the return type, e.g. void bewege(int dx).
        String beschreibung =Utility.getKlassenNameOhnePackage(meth.getGenericReturnType())+" "+
                               Utility.getKlassenNameOhnePackage(meth.getName());
        Type [] t = meth.getGenericParameterTypes();
        String [] paramNames = ParameterNamenErmittler.parameterNamen(aktuelleKlasse,meth);

        beschreibung=beschreibung+"(";

        for(int i=0; i < t.length; i++)
        {
            beschreibung=beschreibung+Utility.getKlassenNameOhnePackage(t[i])+
                         (((paramNames!=null) ? ((" "+paramNames[i]))  : "") );
            if (i < t.length-1) beschreibung=beschreibung+",";
        }
        beschreibung=beschreibung+")";
        return beschreibung;
    }

    /**
     * erzeuge Liste aller Methoden.
     */

    public void listeMethodenAuf()
    {
        laMethoden.setVisible(false);
        // Cleared first so that a repeated call does not append a second copy of every entry.
        methInhalte.removeAllElements();

        // The order of aktuelleMethoden is the order of the list rows; row i selects
        // aktuelleMethoden[i].
        aktuelleMethoden = einzelObjVerwalter.methoden();
        for (int i=0; i < aktuelleMethoden.length; i++)
        {
            methInhalte.addElement(getBeschreibung(aktuelleMethoden[i]));
        }

        laMethodenList.validate();
        laMethodenList.setVisible(true);
        laMethoden.setVisible(true);
    }


    /**
     * wird bei Buttonclick auf i-ste Methode aktiviert
     */

    public void bearbeiteKnopfDruckkMethode_waehlen()
    {
        // A click that leaves no row selected keeps the current mask.
        if (laMethodenList.getSelectedIndex() < 0)
            return;
        // The previous mask must be released first, otherwise its fields stay on gMetPar beside
        // the new ones.
        if (aktuelleMethodenMaske != null)
        {
            aktuelleMethodenMaske.gibFrei();
            gMetPar.repaint();
            kMethode_ausfuehren.setEnabled(false);
        }

        aktuelleMethode = aktuelleMethoden[laMethodenList.getSelectedIndex()];
        aktuelleMethodenMaske = new MethodenMaskeFuerOISW(einzelObjVerwalter, aktuelleMethode,gMetPar,
                                                          kMethode_ausfuehren);

        // Recomputed after the mask has placed its components, so the scroll pane covers all of
        // them.
        gMetPar.setPreferredSize(getMaxDimension(gMetPar));

        // Methods without parameters run as soon as they are chosen; the others wait for the
        // execute button.
        if (aktuelleMethodenMaske.istParameterFreieMethode())
        {
            // Bei Methoden ohne Parameter Direkt Laufenlassen

            if (aktuelleMethodenMaske.istVoidMethode())
            {
                try {

                     // The thread keeps the method chosen at its start.
                     new Thread() { Method aktuelleMethode = ObjektinspektorSwing.this.aktuelleMethode;
                                    public void run()
                                    {
                                    try {
                                        // Reflection accepts a null argument array for a method
                                        // with no parameters.
                                        aktuelleMethode.invoke(einzelObjVerwalter.getObjekt(), null);
                                    }
                                    catch (Exception e){ e.printStackTrace();}}}.start();

                    }
                    catch (Exception e){e.printStackTrace();}
             }
             else // keine void-Methode, also gibt es ein Rueckgabeobjekt
             try {

            	        new Thread() {
                         // The thread keeps the method and mask chosen at its start, and its own
                         // result, so a later choice cannot mix into them.
                         Method aktuelleMethode = ObjektinspektorSwing.this.aktuelleMethode;
                         MethodenMaskeFuerOISW aktuelleMethodenMaske = ObjektinspektorSwing.this.aktuelleMethodenMaske;
                         Object neu;
                         public void run()
                         {
                             try {
            	        neu  = aktuelleMethode.invoke(einzelObjVerwalter.getObjekt(), null);
                             }
                             catch (Exception e){e.printStackTrace();}

                              // Values of the types listed in istPrimitiverTyp are shown as text,
                              // e.g. 5; any other object is shown as a name derived from its class
                              // via getVname.
                              if (neu != null)
                             if (!(istPrimitiverTyp(aktuelleMethodenMaske.returnType())))
                             {
            	         String vn = getVname(neu.getClass().toString());
                         aktuelleMethodenMaske.setzeRueckgabeText(vn);
                             }
                             else
                                      aktuelleMethodenMaske.setzeRueckgabeText(neu.toString());

                         }
                     }.start();

                } catch (Exception e){e.printStackTrace();}

        }
        else
        kMethode_ausfuehren.setEnabled(true);

        gMetPar.repaint();

    }

    /**
     * prueft auf die Typen, deren Rueckgabewert direkt als Text angezeigt wird
     */

    private boolean istPrimitiverTyp(Type type)
    {
        // Only these nine types show their value; every other return type is shown through
        // getVname instead.
        if (type == Integer.TYPE   || type == Double.TYPE ||
            type == Float.TYPE     || type == Character.TYPE || type == Short.TYPE ||
            type == Byte.TYPE      || type == String.class ||
            type == Boolean.TYPE   || type == Long.TYPE) return true;
            else  return false;
    }

    /**
     * wird bei Buttonclick  auf aktuelleMethode aktiviert
     */

    public void bearbeiteKnopfDruckkMethode_ausfuehren()
    {
        try {

             // The method runs on its own thread, so a long-running method does not block the
             // caller; exceptions, including those thrown by the method, are only printed.
             new Thread() {
                     // Method, mask and result belong to this thread, as for methods without
                     // parameters.
                     Method aktuelleMethode = ObjektinspektorSwing.this.aktuelleMethode;
                     MethodenMaskeFuerOISW aktuelleMethodenMaske = ObjektinspektorSwing.this.aktuelleMethodenMaske;
                     Object neu;
                     public void run()
                     {
                         // A failed call or a null result leaves the return text empty.
                         if (!aktuelleMethodenMaske.istVoidMethode())
                             aktuelleMethodenMaske.setzeRueckgabeText("");
                         try {
                             neu=aktuelleMethode.invoke(einzelObjVerwalter.getObjekt(), aktuelleMethodenMaske.getParameter());
                             } catch (Exception e){e.printStackTrace();}

                         // Void methods return null from invoke, so both checks skip the return
                         // text for them.
                         if (!aktuelleMethodenMaske.istVoidMethode() && neu!=null)
                         if (! istPrimitiverTyp(aktuelleMethodenMaske.returnType()))
                         {
        	         String vn = getVname(neu.getClass().toString());
        	         aktuelleMethodenMaske.setzeRueckgabeText(vn);
                     }
                     else
                        aktuelleMethodenMaske.setzeRueckgabeText(neu.toString());
                     }
            }.start();

    }
    catch (Exception e){e.printStackTrace();}
}


    /**
     * Demo: inspects the methods of a String.
     */
    public static void main (String [] arg)
    {new ObjektinspektorSwing("Hallo");}

    /**
    * wird von KlickBearbeiter verwendet
    */

    public void bearbeiteDoppelklick(JList liste)
    {
         // Clicks on any other list are ignored.
         if (liste == laMethodenList)
             bearbeiteKnopfDruckkMethode_waehlen();
    }

    public void actionPerformed(ActionEvent ereignis)
    {
       Object komponente = ereignis.getSource();
       if (komponente == kObjektInspizieren)          bearbeiteKnopfDruckkObjektInspizieren();
       // The execute button is enabled only when the chosen method takes parameters, so this path
       // handles only those methods.
       if (komponente == kMethode_ausfuehren)	      bearbeiteKnopfDruckkMethode_ausfuehren();
    }


    /**
    * klasse fuer Mouse-Interaktion mit Methodenliste
    */

    class KlickBearbeiter extends MouseAdapter
    {
        protected JList jl;
        public KlickBearbeiter(JList liste){jl=liste;}
        public void        mouseClicked(MouseEvent e)
        {
            // Reacts to every single click, so choosing a row, even the same row again, rebuilds
            // the mask and may run the method.
            if (e.getClickCount() == 1)
                 bearbeiteDoppelklick(jl);
        }
    }

    /**
     * gibt nur eine Abmesung zurueck
     * fuer Panel p
     */

    private Dimension getMaxDimension(JPanel p)
    {
        // The start values of 100 by 30 are the minimum; each component can only enlarge the
        // result up to its right and bottom edge.
        int breite=100,hoehe=30;

        for (Component c: p.getComponents())
        {
            int x=c.getWidth()+c.getX();
            int y=c.getHeight()+c.getY();

            breite = (x>breite) ? x : breite;
            hoehe  = (y>hoehe ) ? y : hoehe;
        }

        return new Dimension(breite,hoehe);
    }
}
