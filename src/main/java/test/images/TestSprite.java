package test.images;

import basis.Farbe;
import basis.Fenster;
import basis.Hilfe;
import basis.Sprite;

/**Dieses Projekt erzeugt einen Sprite aus einem Bild und lässt ihn 
 * im Kreise drehen.
 *
 */
public class TestSprite {
public Fenster f = new Fenster();
public Sprite s;
	public TestSprite() {
		f.setzeHintergrundFarbe(Farbe.BLAU);
		s =new Sprite("/test/images/Wolke1.gif",100,100);
		s.setzeRichtungAnzeigen(true);
		s.setzeInspizierbar(true);
		
		// 299 turns of 30 each, 8970 in total, with Hilfe.warte(100) between steps.
		for (int i = 1; i < 300; i++) {
			
			s.dreheUm(30);
			Hilfe.warte(100);
		}
	}
	public static void main(String[] args) {
		new TestSprite();
		
	}
}
