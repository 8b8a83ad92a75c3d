/*
 * Looks up the declared parameter names of a method or a constructor through a ChainedParamReader
 * built for the given class; if building or reading fails, null is returned, and the callers then
 * show only the parameter types.
 */
package basis.starter;

import basis.starter.apache.ChainedParamReader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Hilfsklasse zum Ermitteln der Parameternamen von Methoden und Konstruktoren
 */


public class ParameterNamenErmittler
{
    public static String [] parameterNamen(Class<?> c,Method m)
    {
        String [] paramNames;
        try {
         ChainedParamReader pr = new ChainedParamReader(c);
         paramNames = pr.getParameterNames(m);
        }
        catch (Exception e){return null;} // Namen nicht ermittelbar
        return paramNames;
    }

    public static String [] parameterNamen(Class<?> c,Constructor<?> con)
    {
        String [] paramNames;
        try {
            ChainedParamReader pr = new ChainedParamReader(c);
            paramNames = pr.getParameterNames(con);
        }
        catch (Exception e) {return null; } // Namen nicht ermittelbar

        return paramNames;
    }
}
