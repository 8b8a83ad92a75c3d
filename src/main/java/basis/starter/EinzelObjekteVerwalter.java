/*
 * Wraps one object together with a display name and offers reflection helpers over the object's
 * class. The name starts as the object's toString. erzeugeNamen turns a suggested name into a
 * string of ASCII letters, digits and underscores, then lets the user keep or replace it in a
 * Swing input dialog. getObjektbeschreibung combines the short class name with the current name.
 * The method lists come from the object's public methods, inherited ones included.
 */
package basis.starter;

import basis.Komponente;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.swing.JOptionPane;

/** enthaelt ein Objekt, verwaltet sein Name und
 stellt Hilfsmethoden dafuer zur Verfuegung.
 */

public class EinzelObjekteVerwalter
{

  /**
   * Captured from the object at construction, so it is the runtime class, not a declared type.
   */
  private Class<?> meineKlasse;
  private String meinName=null;
  private Object meinObjekt;
  
  public EinzelObjekteVerwalter(Object objekt)
  {
    meinObjekt=objekt;
    meinName=objekt.toString();
    meineKlasse=objekt.getClass();
  }




  public Object getObjekt()
  {        
    return meinObjekt;
  }


  public String getName()
  {
    return meinName;
  }

  public void setName(String n)
  {
    meinName=n;    
  }

  /**
   * Returns null when the dialog is cancelled. Returns the cleaned suggestion when the input is
   * empty or contains any disallowed character. Otherwise returns the input unchanged.
   */
  public String erzeugeNamen(Komponente zugeordneteKomponente,String vorschlag, String dialogText)
  {
   
    // unzulaessige Zeichen entfernen: 
    String v="";
    // Spaces become underscores and other disallowed characters are dropped. The index is the
    // position in the cleaned name, so it never starts with a digit: "3 neue Box" gives "_neue_Box".
    for (int i=0; i<vorschlag.length(); i++)
      if (erlaubtesZeichen(vorschlag.charAt(i),v.length()))
        v=v+vorschlag.charAt(i);
      else
        if (vorschlag.charAt(i)==' ')
          v=v+'_';
      
    vorschlag=v;
    
    if (!nameOK(vorschlag))
    {
      int zaehler=0;
      while (!nameOK(""+vorschlag+zaehler))
        zaehler++;
      vorschlag=vorschlag+zaehler;
    }
    // The dialog is placed relative to the Swing component of the given Komponente, and its text
    // tells the user which fallback name applies.
    String neu=JOptionPane.showInputDialog(zugeordneteKomponente.getSwingComponent(),
          dialogText+"\nBei leerer  oder unzulaessiger Eingabe: "+vorschlag);
    if (neu==null) return null;
    if (neu.equals("")) return vorschlag;
    // Here the index is the raw input position, so a leading digit rejects the whole input: "2x"
    // yields the suggestion, "x2" is accepted.
    for (int i=0; i<neu.length(); i++)
      if (!erlaubtesZeichen(neu.charAt(i),i)) return vorschlag;
    return neu;
  }

  // es werden keine vergebenen Namen verwaltet, daher ist jeder Name zulaessig
  private boolean nameOK(String vorschlag)
  {
    return true;
  }

  /**
   * ASCII letters and underscore are always allowed, digits only when anStelle is above 0, which
   * keeps names from starting with a digit; umlauts and other non-ASCII letters are rejected.
   */
  private boolean erlaubtesZeichen(char c, int anStelle)
  {
    if ((c>='a' && c<='z') || (c>='A' && c<='Z') || (c>='0' && c<='9' && anStelle>0)|| c=='_' )
      return true;
    return false;
  }


  
  public Class getKlasse()
  {
    return meineKlasse;
  }
  


  public String getObjektbeschreibung()
  {    
    // setName may have stored null; the description then falls back to toString again and keeps
    // that value.
    if (meinName==null)
        meinName=meinObjekt.toString();
    // Class.toString gives "class basis.Knopf", which becomes "Knopf:name".
    return Utility.getKlassenNameOhnePackage(meineKlasse.toString())+":"+meinName;
  }

  //---------------------------------------------Klassen-Details

  public String[] methodenNamen()
  {  
    // getMethods lists each overload separately, so the same name can occur several times in the
    // result.
    Method[]  m=meinObjekt.getClass().getMethods();
    String[] mn=new String[m.length];
    for (int i=0; i<m.length; i++)
      mn[i]=m[i].getName();
    return mn;
  }


  public Method[] methoden()
  {  
    return meinObjekt.getClass().getMethods();
  }

  /**
   * Counts the static methods first, then fills an array of exactly that size in the same order;
   * with none the result is an empty array, not null.
   */
  public Method[] getStatischeMethoden()
  {
    Method[] statmeth=null;
    Method[] alleMethoden=methoden();
    int nr=0;
    
    for (Method m : alleMethoden)
    {
      if (Modifier.isStatic(m.getModifiers()))
        nr++;
    }
    statmeth=new Method[nr];
    nr=0;
    for (Method m : alleMethoden)
    {
      if (Modifier.isStatic(m.getModifiers()))
      {
        statmeth[nr++]=m;
      }
    }
    
    return statmeth;
  }
  
  /**
   * "basis.Knopf" gives "Knopf"; a name without a dot comes back unchanged.
   */
  private String klassenNameOhnePackage(String n)
  {
    String ohnePackage=n;
    if (ohnePackage.contains("."))
      ohnePackage=ohnePackage.substring(ohnePackage.lastIndexOf(".")+1,ohnePackage.length());
    return ohnePackage;
  }
}
