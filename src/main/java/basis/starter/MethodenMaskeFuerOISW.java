/*
 * Swing counterpart of the method form: builds JLabels and input components on a JPanel for each
 * parameter of a reflected method and for its return value. Components are placed by absolute
 * bounds, and the JButton is moved below them. getParameter parses the texts into boxed arguments
 * matching the parameter types, setzeRueckgabeText fills the result field, and gibFrei removes the
 * added components from the panel again.
 */
package basis.starter;

import java.awt.Component;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/** enthaelt die Maske fuer Methoden-Aufruf.
 */

public class MethodenMaskeFuerOISW
{
	private JLabel bpar[];
	private Component tpar[];
	private JLabel bret;
	private Component tret;
	/**
	 * Allocated only when the method has parameters; otherwise getParameter returns null, just as
	 * after a failed conversion.
	 */
	private Object[] parameter=null;
	private String[] paramNames;
	private Type[] args;
	private Type returnType;

  private JButton k;
  private JPanel f;
  private EinzelObjekteVerwalter eov;
  private Vector<EinzelObjekteVerwalter> kompatibleeov;

	public MethodenMaskeFuerOISW(EinzelObjekteVerwalter eov, Method m, JPanel f, JButton kw)
  {
    this.eov=eov;
    k = kw;
    this.f=f;
		erzeugeMethodenMaske(m);
	}

	private void erzeugeMethodenMaske(Method m)
  {

    int y = 10;
		// Same grid as the GrundFlaeche form: label column at x=10, input column at x=170, each
		// cell 150 by 20, with rows 30 apart.
		int x1 = 10; int lx1 = 150; int dx1 = lx1 + 10; int x2 = x1 + dx1; int lx2 = lx1;
    int dy = 30;
    int ly = 20;

    args = m.getParameterTypes();
    paramNames=ParameterNamenErmittler.parameterNamen(eov.getKlasse(),m);

    returnType = m.getReturnType();

    // igitt!: Unterwegs pruefen, ob es ein Dialog oder ein BasisPanel ist!
    
		bpar=new JLabel[args.length];
		tpar=new Component[args.length];

		for (int i=0; i<args.length; i++)
    {
			bpar[i]=new JLabel(Utility.getKlassenNameOhnePackage(args[i])+" : "+(paramNames!=null?paramNames[i]:""));
			bpar[i].setBounds(x1, y, lx1, ly);
      f.add(bpar[i]);

			// Every primitive type and any reference type is covered, so tpar[i] is set before
			// setBounds below; only boolean gets a JRadioButton, everything else a JTextField.
			if (args[i] == int.class || args[i] == short.class || args[i] == byte.class)
				tpar[i]=new JTextField();
			else if (args[i] == long.class)
				tpar[i]=new JTextField();
			else if (args[i] == double.class)
				tpar[i]=new JTextField();
			else if (args[i] == float.class)
				tpar[i]=new JTextField();
			else if (args[i] == char.class)
				tpar[i]=new JTextField();
			else if (args[i] == String.class)
				tpar[i]=new JTextField();
			else if (args[i] == boolean.class)
				tpar[i]=new JRadioButton("");
			else if (Object.class.isAssignableFrom((Class) args[i]))
				tpar[i]=new JTextField();
      
      tpar[i].setBounds(x2, y, lx2, ly);
      f.add(tpar[i]);

			y+=dy;
			// Example: one int parameter puts its row at y=10, the button at y=40 and the panel
			// height at 80.
			k.setLocation(x1, y);
			f.setSize(f.getWidth(), y + 40);
			// Enabled only when at least one parameter row is built.
			k.setEnabled(true);
		}
    if (args.length!=0)
      parameter=new Object[args.length];

		// void.class.toString() is "void", so the result row is built only for methods that return
		// something.
		if (!returnType.toString().equals("void"))
		{
			bret=new JLabel("Rueckgabewert "
          +Utility.getKlassenNameOhnePackage(returnType)+" :");
      bret.setBounds(x1, y, lx1, ly);
      f.add(bret);
			// The result field is a JTextField, which the cast in setzeRueckgabeText relies on.
			tret=new JTextField();
      tret.setBounds(x2, y, lx2, ly);
      f.add(tret);
			y+=dy;
			k.setLocation(x1, y);
			f.setSize(f.getWidth(), y + 40);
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

  public boolean istParameterFreieMethode()
	{
		if (args.length==0)
      return true;
		return false;
	}
	/**
	 * Only valid for non-void methods; otherwise tret is null.
	 */
	public void setzeRueckgabeText(String t)
	{
		((JTextField)tret).setText(t);
	}

  public Object[] getParameter()
  {
    try
    {
      if (parameter!=null)
			{
				for (int i=0; i<parameter.length; i++)
        {
          if (args[i] == int.class)
          {
            // The text is parsed without trimming, so " 5" throws NumberFormatException and the
            // whole call returns null.
            String s=((JTextField)tpar[i]).getText();
            parameter[i] = new Integer(Integer.parseInt(s));
          }
          else if (args[i] == long.class)
          {
            String s=((JTextField)tpar[i]).getText();
            parameter[i] = new Long(Long.parseLong(s));
          }
          else if (args[i] == short.class)
            parameter[i] = Short.valueOf(((JTextField)tpar[i]).getText());
          else if (args[i] == byte.class)
            parameter[i] = Byte.valueOf(((JTextField)tpar[i]).getText());
          else if (args[i] == double.class)
          {
            String s=((JTextField)tpar[i]).getText();
            parameter[i] = new Double(Double.parseDouble(s));
          }
          else if (args[i] == float.class)
          {
            String s=((JTextField)tpar[i]).getText();
            parameter[i] = new Float(Float.parseFloat(s));
          }
          else if (args[i] == char.class)
          {
            String s=((JTextField)tpar[i]).getText();
            // An empty field makes charAt(0) throw; characters after the first are ignored.
            parameter[i] = new Character(s.charAt(0));
          }
          else if (args[i] == String.class)
            parameter[i] = ((JTextField)tpar[i]).getText();
          else if (args[i] == boolean.class)
            parameter[i] = new Boolean(((JRadioButton)tpar[i]).isSelected());
          else if (Object.class.isAssignableFrom((Class)args[i]))
          {
            // Non-String object parameters are always null; the typed text is ignored.
            parameter[i] = null;
          }
				}
			}

      return parameter;
    }
    catch (Exception e)
    {
			// Exceptions are printed and reported as a null result, not rethrown.
			e.printStackTrace();
      return null;
    }
  }

  public void gibFrei()
	{
    if (bret!=null)
    {
			// bret is cleared after removal so a later call skips the return row, while the
			// parameter components are removed on every call.
			f.remove(bret);
			bret=null;
			f.remove(tret);
    }
		for (int i=0; i<bpar.length; i++)
		{
			f.remove(bpar[i]);
			f.remove(tpar[i]);
		}

	}

}
