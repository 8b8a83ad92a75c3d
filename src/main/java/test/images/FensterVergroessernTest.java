/*
 * Draws one circle at a 605x600 window size, enlarges the window to 805x800, then draws a second
 * circle further out.
 */
package test.images;

import basis.Fenster;
import basis.Stift;

/**
 * Zeichnet Kreise, nachdem das Fenster vergrößert wurde.
 * 
 */
public class FensterVergroessernTest {
	private Fenster f = new Fenster();

	private Stift s = new Stift();

	public FensterVergroessernTest() {
		f.setzeGroesse(605, 600);
		s.kreis(500, 500, 200);
		f.setzeGroesse(805, 800);
		s.kreis(600, 600, 200);

	}

	public static void main(String[] args) {
		new FensterVergroessernTest();
	}
}
