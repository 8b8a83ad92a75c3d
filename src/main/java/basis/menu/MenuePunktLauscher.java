package basis.menu;

import java.util.EventListener;

/**
 * Each selection calls the listener once with the chosen Menuepunkt.
 */
public interface MenuePunktLauscher extends EventListener
{
  /**
   * Die Methode bearbeiteMenuepunktAuswahl() wird beim Auswaehlen des Menuepunkts
   * aufgerufen. Der Menuepunkt wird als Parameter uebergeben.
   * @param mp der ausgewaehlte Menuepunkt
   */
  public void bearbeiteMenuepunktAuswahl(Menuepunkt mp);
}
