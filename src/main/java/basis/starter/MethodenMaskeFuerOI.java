/*
 * Builds a form on a GrundFlaeche for calling a reflected method: one labelled input field per
 * parameter and, for non-void methods, a field for the result. The constructor lays everything out
 * at once, moves the given Knopf below the last row and grows the surface to fit. getParameter
 * later converts the field contents into an argument array by parameter type. setzeRueckgabeText
 * shows a result, and gibFrei releases the created components.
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
import java.util.Vector;

/** enthaelt die Maske fuer Methoden-Aufruf.
 */

public class MethodenMaskeFuerOI
{
	private BeschriftungsFeld bpar[];
	private Komponente tpar[];
	private BeschriftungsFeld bret; 
	private Komponente tret;
	private EinzelObjekteVerwalter eov;
	/**
	 * Stays null for parameterless methods, so getParameter then returns null, just as it does
	 * after a conversion error.
	 */
	private Object[] parameter=null;
	private String[] paramNames;
	private Type[] args;
	private Type returnType;

  private Vector<EinzelObjekteVerwalter> kompatibleeov;
  private Knopf k;
  private GrundFlaeche f;

	public MethodenMaskeFuerOI(EinzelObjekteVerwalter eov, Method m, GrundFlaeche f, Knopf kw)
  {
    this.eov=eov;
    k = kw;
    this.f=f;
		erzeugeMethodenMaske(m);
	}

	private void erzeugeMethodenMaske(Method m)
  {

    int y = 10;
		// Labels sit at x=10 and inputs at x2=170, both 150 wide and 20 high; rows are 30 apart,
		// starting at y=10.
		int x1 = 10; int lx1 = 150; int dx1 = lx1 + 10; int x2 = x1 + dx1; int lx2 = lx1;
    int dy = 30;
    int ly = 20;

    args = m.getParameterTypes();
    paramNames=ParameterNamenErmittler.parameterNamen(eov.getKlasse(),m);

    returnType = m.getReturnType();

    // igitt!: Unterwegs pruefen, ob es ein Dialog oder ein BasisPanel ist!
    
		bpar=new BeschriftungsFeld[args.length];
		tpar=new Komponente[args.length];

		// With two parameters the rows sit at y=10 and 40, the button ends at y=70 and the surface
		// is 110 high; a return row then lands at 70, pushing the button to 100 and the height to
		// 140.
		for (int i=0; i<args.length; i++)
    {      
			// paramNames may be null, in which case the label shows only the type.
			bpar[i]=new BeschriftungsFeld(Utility.getKlassenNameOhnePackage(args[i])+" : "+(paramNames!=null?paramNames[i]:""), x1, y, lx1, ly, f);

			// The branches cover all eight primitive types and every reference type, so each
			// tpar[i] is set. Numbers get a ZahlenFeld, char, String and objects a TextFeld, and
			// boolean a WahlBox.
			if (args[i] == int.class || args[i] == short.class || args[i] == byte.class)
				tpar[i]=new ZahlenFeld(x2, y, lx2, ly, f);
			else if (args[i] == long.class)
				tpar[i]=new ZahlenFeld(x2, y, lx2, ly, f);
			else if (args[i] == double.class)
				tpar[i]=new ZahlenFeld(x2, y, lx2, ly, f);
			else if (args[i] == float.class)
				tpar[i]=new ZahlenFeld(x2, y, lx2, ly, f);
			else if (args[i] == char.class)
				tpar[i]=new TextFeld(x2, y, lx2, ly, f);
			else if (args[i] == String.class)
				tpar[i]=new TextFeld(x2, y, lx2, ly, f);
			else if (args[i] == boolean.class)
				tpar[i]=new WahlBox("",x2, y, lx2, ly, f);
			else if (Object.class.isAssignableFrom((Class)args[i]))
				tpar[i]=new TextFeld(x2, y, lx2, ly, f);

			y+=dy;
			k.setzePosition(x1, y);
			f.setzeGroesse(f.breite(), y + 40);
			// Enabled only inside the loop, so for a method without parameters the button keeps
			// whatever state the caller gave it.
			k.setzeBenutzbar(true);
		}
    if (args.length!=0)
      parameter=new Object[args.length];

		// void.class prints as "void", which is how the return row is skipped.
		if (!returnType.toString().equals("void"))
		{
			bret=new BeschriftungsFeld("Rueckgabewert "
          +Utility.getKlassenNameOhnePackage(returnType)+" :", x1, y, lx1, ly, f);
      tret=new TextFeld(x2, y, lx2, ly, f);
			y+=dy;
			k.setzePosition(x1, y);
			f.setzeGroesse(f.breite(), y + 40);
		}
	}


  public Type returnType()
  {
    return returnType;
  }

  public boolean istVoidMethode()
  {
    return returnType.toString().equals("void");
  }

  public boolean parameterFreieMethode()
	{
		if (args.length==0)
      return true;
		return false;
	}
	/**
	 * Needs a non-void method, because tret is created only then.
	 */
	public void setzeRueckgabeText(String t)
	{
		((TextFeld)tret).setzeText(t);
	}

  /**
   * int and long are read via ganzzahl, short and byte by parsing the trimmed text, double and
   * float via zahl, and char as the first character of the text.
   */
  public Object[] getParameter()
  {
    try
    {
      if (parameter!=null)
			{
				for (int i=0; i<parameter.length; i++)
        {
          if (args[i] == int.class)
            parameter[i] = new Integer(((ZahlenFeld)tpar[i]).ganzzahl());
          else if (args[i] == long.class)
            parameter[i] = new Long(((ZahlenFeld)tpar[i]).ganzzahl());
          else if (args[i] == short.class)
            parameter[i] = Short.valueOf(((ZahlenFeld)tpar[i]).text().trim());
          else if (args[i] == byte.class)
            parameter[i] = Byte.valueOf(((ZahlenFeld)tpar[i]).text().trim());
          else if (args[i] == double.class)
            parameter[i] = new Double(((ZahlenFeld)tpar[i]).zahl());
          else if (args[i] == float.class)
            parameter[i] = new Float((float)((ZahlenFeld)tpar[i]).zahl());
          else if (args[i] == char.class)
            parameter[i] = new Character(((TextFeld)tpar[i]).text().charAt(0));
          else if (args[i] == String.class)
            parameter[i] = ((TextFeld)tpar[i]).text();
          else if (args[i] == boolean.class)
            parameter[i] = new Boolean(((WahlBox)tpar[i]).istGewaehlt());
          else if (Object.class.isAssignableFrom((Class)args[i]))
          {
            // Object parameters other than String are always passed as null; the text field's
            // content is not read.
            parameter[i] = null;
          }
				}
			}

      return parameter;
    }
    catch (Exception e)
    {
			// Any failure, such as an empty char field or unparsable short text, ends here and
			// yields null for the whole array.
			e.printStackTrace();
      return null;
    }
  }

  public void gibFrei()
	{
    // The return label and field exist only for non-void methods.
    if (bret!=null)
    {

			bret.gibFrei();
			tret.gibFrei();
    }
		for (int i=0; i<bpar.length; i++)
		{
			bpar[i].gibFrei();
			tpar[i].gibFrei();
		}

	}

}
