/*
 * Builds an input mask for one method on the surface f, with one row per parameter (a label plus
 * an input field chosen by the parameter type) and, for a non-void method, a final row with an
 * output field. After each row, the button k moves below that row and the surface grows to fit.
 * getParameter turns the field contents into an argument array, setzeRueckgabeText writes a result
 * into the output field, and gibFrei releases every label and field.
 */
package basis.starter;

import basis.BeschriftungsFeld;
import basis.GrundFlaeche;
import basis.Knopf;
import basis.Komponente;
import basis.TextFeld;
import basis.WahlBox;
import basis.ZahlenFeld;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class SMethodenMaskeFuerOI
{
    private BeschriftungsFeld []    bpar;
    private Komponente [] tpar;    // koennen komponenten unterschiedlichen Typs sein
    private BeschriftungsFeld          bret;
    private Komponente                 tret;
    private Object        [] parameter = null;  // geht derzeit noch nur fuer elementaere Datentypen (Text, Zahl, Wahrheitswert)
    private String        [] paramNames;
    private Type          [] args;
    private Type          returnType;
    private Knopf                      k;
    private GrundFlaeche               f;  // f ist der Hintergrund, auf dem die Methode eingegeben wird
    private Class<?>                     aktuelleKlasse;

    public SMethodenMaskeFuerOI(Class<?> klasse,final Method m,GrundFlaeche f,Knopf kw)
    {
        aktuelleKlasse     = klasse;
        k       = kw;
        this.f  = f;
        erzeugeMethodenMaske(m);
    }

    private void erzeugeMethodenMaske(final Method m)
    {
        // Labels sit at x 10 with width 150, and fields sit at x2 = 10 + 160 = 170 with the same
        // width; rows are 20 high and 30 apart, so the third row starts at y = 10 + 2*30 = 70.
        int y     = 10, x1 = 10, lx1 = 150,  dx1=lx1+10,
        x2        = x1+dx1, lx2=lx1;
        int dy = 30, ly = 20;

        args   = m.getParameterTypes();
        // This may be null, in which case each label shows only the type followed by " : ".
        paramNames = ParameterNamenErmittler.parameterNamen(aktuelleKlasse, m);
        returnType = m.getReturnType();

        bpar = new BeschriftungsFeld[args.length];
        tpar = new Komponente[args.length];

        for(int i = 0; i < args.length; i++)
        {
         bpar[i] = new BeschriftungsFeld(Utility.getKlassenNameOhnePackage(args[i])+" : "+((paramNames!=null) ? (paramNames[i]) : ("")),x1,y,lx1,ly,f);

            // Each primitive type gets a field: the six number types get a ZahlenFeld, char a
            // TextFeld and boolean a WahlBox. String and every other reference type get a
            // TextFeld.
            if (args[i] == Integer.TYPE || args[i] == Short.TYPE || args[i] == Byte.TYPE)
                tpar[i] = new ZahlenFeld(x2,y,lx2,ly,f);
            else  if (args[i] == Long.TYPE)
                tpar[i] = new ZahlenFeld(x2,y,lx2,ly,f);
            else if (args[i] == Double.TYPE)
                tpar[i] = new ZahlenFeld(x2,y,lx2,ly,f);
            else if (args[i] == Float.TYPE)
            tpar[i] = new ZahlenFeld(x2,y,lx2,ly,f);
            else if (args[i] == Character.TYPE)
            tpar[i] = new TextFeld(x2,y,lx2,ly,f);
            else if ( args[i]==String.class )
            tpar[i] = new TextFeld(x2,y,lx2,ly,f);
            else if ( args[i]==Boolean.TYPE )
            tpar[i] = new WahlBox("",x2,y,lx2,ly,f);
            else if (Object.class.isAssignableFrom((Class)args[i]))
            tpar[i] = new TextFeld(x2,y,lx2,ly,f);

            y += dy;
            // With two parameters the loop ends at y = 70, so the button sits at (10, 70) and the
            // surface is 110 high.
            k.setzePosition(x1, y);
            f.setzeGroesse(f.breite(),y+40);
            k.setzeBenutzbar(true);
        }

        // For a method without parameters this stays null, so getParameter returns null, which
        // Method.invoke accepts as an empty argument list.
        if (args.length != 0)
        {
           parameter = new Object[args.length];
        }

        // The Class of void prints as "void", so this skips the output row exactly for void
        // methods; istVoidMethode uses the same test.
        if (! returnType.toString().equals("void")  )
        {

          bret = new BeschriftungsFeld("Rueckgabewert "+
                 Utility.getKlassenNameOhnePackage(returnType)+" :",x1,y,lx1,ly,f);
          tret = new TextFeld(x2,y,lx2,ly,f);

            y += dy;
            k.setzePosition(x1, y);
            f.setzeGroesse(f.breite(),y+40);
        }
    }

    public Type returnType(){return returnType;}

    public  boolean  istVoidMethode()
    {
     return (returnType.toString().equals("void"));
    }

    public boolean parameterFreieMethode()
    {
        if (args.length == 0) return true;
        else return false;
    }

    /**
     * Setzt den Rueckgabewert im Ausgabefeld
     * @param t
     */

    public void setzeRueckgabeText(String t)
    {
        ((TextFeld)tret).setzeText(t);
    }

    /**
     * versucht alle Parameterwerte bislang erzeugtem Maskenfeld zusammenzusetzen
     * verwendet nur alle primitiven Typen und Objekt gleich null
     */

    public Object [] getParameter()
    {
        // Each field is converted into the wrapper for its declared type. int and long read
        // ganzzahl(), short and byte parse the trimmed text, float narrows zahl(), and char takes
        // the first character. A failed conversion, such as an empty char field, prints the trace
        // and returns null.
        try {
            if (parameter != null) {
            for (int i = 0; i < parameter.length; i++) {
                    if (args[i] == Integer.TYPE) {
                        parameter[i] = new Integer(((ZahlenFeld) tpar[i]).ganzzahl());
                    }
                    else if (args[i] == Long.TYPE) {
                        parameter[i] = new Long(((ZahlenFeld) tpar[i]).ganzzahl());
                    } else if (args[i] == Short.TYPE) {
                        parameter[i] = Short.valueOf(((ZahlenFeld) tpar[i]).text().trim());
                    } else if (args[i] == Byte.TYPE) {
                        parameter[i] = Byte.valueOf(((ZahlenFeld) tpar[i]).text().trim());
                    } else if (args[i] == Double.TYPE) {
                        parameter[i] = new Double(((ZahlenFeld) tpar[i]).zahl());
                    } else if (args[i] == Float.TYPE) {
                        parameter[i] = new Float((float) ((ZahlenFeld) tpar[i]).zahl());
                    } else if (args[i] == Character.TYPE) {
                        parameter[i] = new Character(((TextFeld) tpar[i]).text().charAt(0));
                    }
                    else if (args[i] == String.class) {
                        parameter[i] = ((TextFeld)tpar[i]).text();
                    } else if (args[i] == Boolean.TYPE) {
                        parameter[i] = new Boolean(((WahlBox) tpar[i]).istGewaehlt());
                    } else if (Object.class.isAssignableFrom((Class) args[i])) {
                        // Reference parameters other than String are passed as null, whatever the
                        // field holds.
                        parameter[i] = null; /* Objekt-Parameter werden nicht erzeugt */
                    }
                } // for
            }  // if
            // The same array is returned on every call, and its entries are overwritten each time.
            return parameter;

        }
        catch (Exception e){e.printStackTrace(); }
    return null;
    }

    public void gibFrei()
    {
     // bret and tret exist only for non-void methods, so both are released together under this
     // check.
     if (bret != null)
     {
         bret.gibFrei();
         tret.gibFrei();
     }

     for (int i = 0; i < bpar.length; i++)
     {
         bpar[i].gibFrei();
         tpar[i].gibFrei();
     }
     }
}
