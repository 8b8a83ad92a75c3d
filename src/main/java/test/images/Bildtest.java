/*
 * Sets up a sprite at (30, 50), turned to 180, showing its direction and draggable with the mouse.
 * Two seconds later it gets the half-transparent cloud image, which is hidden and shown again.
 */
package test.images;

import basis.Bild;
import basis.Farbe;
import basis.Fenster;
import basis.Hilfe;
import basis.Sprite;
import basis.SpriteBild;

/**  
 * Test für Bild...
 * 
 */
public class Bildtest {

	public static void main(String[] args) {
		Fenster f = new Fenster();
		f.setzeHintergrundFarbe(Farbe.BLAU);
		final SpriteBild s = new SpriteBild("/test/images/Wolke1.gif");
		final Bild b = new Bild("/test/images/Wolke1.gif", 200, 100);
		s.setzeTransparenzGrad(0.5);
		Sprite s1 = new Sprite();
		s1.bewegeBis(30, 50);
		s1.dreheBis(180);
		s1.setzeRichtungAnzeigen(true);
		s1.setzeMitMausVerschiebbar(true);
		Hilfe.warte(2000);
		s1.setzeBild(s);
		s1.holeSpriteBild().setzeSichtbar(false);
		Hilfe.warte(2000);
		s1.holeSpriteBild().setzeSichtbar(true);

	}

}
