/*
 * Event-listener interface whose three callbacks each receive the PasswortFeld concerned: Return
 * pressed, text changed, focus lost.
 */
package basis.alt;

import java.util.EventListener;

public interface PasswortFeldLauscher extends EventListener
{
  public void bearbeiteReturnGedrueckt(PasswortFeld pw);
  public void bearbeiteTextVeraenderung(PasswortFeld pw);
  public void bearbeiteFokusVerloren(PasswortFeld pw);
}
