package basis.starter.apache;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import com.thoughtworks.paranamer.BytecodeReadingParanamer;
import com.thoughtworks.paranamer.Paranamer;

/**
 * Liest die Parameternamen aus den Class-Dateien; die Arbeit macht Paranamer.
 * Fehlen die Namen (native Methoden, Bruecken-Methoden, ohne -g uebersetzt), wird eine Ausnahme geworfen.
 */
public class ChainedParamReader
{
    private final Paranamer paranamer = new BytecodeReadingParanamer();

    /** Die Namen stehen in der Klasse, die eine Methode deklariert; die uebergebene Klasse wird nicht gebraucht. */
    public ChainedParamReader(Class<?> cls)
    {
    }

    public String[] getParameterNames(Method method)
    {
        return paranamer.lookupParameterNames(method, true);
    }

    public String[] getParameterNames(Constructor<?> ctor)
    {
        return paranamer.lookupParameterNames(ctor, true);
    }
}
