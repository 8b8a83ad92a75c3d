/*
 * Shows an animated canvas with two layers over a window and a small text-field dialog. For 100
 * frames it draws random circles into one layer and moves 20 translucent copies of a GIF to random
 * spots in the other, then refreshes the canvas.
 */
package test.images;

import basis.AnimLeinwand;
import basis.Farbe;
import basis.Fenster;
import basis.Hilfe;
import basis.Stift;
import basis.swing.BufferPane;
import basis.swing.Picture;
import basis.swing.PicturePane;

import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Zum Testen der Animation eines Gifs.<br>
 * 
 */
public class AnimTest {
	
	Fenster fenster;

        /**
         *   Zeigt einen kleinen Dialog mit einem Textfeld
         */
	public void showPopup() {
		JDialog d = new JDialog();
		d.add(new JTextField());
		
		
		d.setSize(100, 100);
		d.setVisible(true);
		
	}
	
	
	public static void main(String[] args) {
		new AnimTest().los();
	}

	private void los() {
		fenster = new Fenster();
		this.showPopup();
		
		Stift s = new Stift();

		fenster.leinwand().setzeHintergrundFarbe(Farbe.GRAU);
		AnimLeinwand al =  new AnimLeinwand(0, 0, 400, 300, fenster.leinwand());
		al.setzeHintergrundFarbe(Farbe.GELB);
		BufferPane pen = new BufferPane(2,3,2); 
		al.fuegeEbeneEin(pen);
		PicturePane bilder = new PicturePane(3,2,5); 
		al.fuegeEbeneEin(bilder);

		al.zeigeHG();
		// The pen s now draws onto the pen layer, so the circles drawn below land in that layer.
		s.maleAuf(pen);

		int anz = 20;

		Picture[] pa = new Picture[anz];
		
		for (int i = 0; i < anz; i++) {
			pa[i] = new Picture("/test/images/Wolke2.gif");
			pa[i].setTransparency(0.1f);
			pa[i].setPosition(Hilfe.zufall(1, 300),
					Hilfe.zufall(1, 300));
			bilder.addPicture(pa[i]);
		}
		
		al.zeigeHG();

		// j runs from 1 to 100, giving 100 frames. Each frame adds 20 circles and moves all 20
		// pictures, then calls zeigeHG once so all changes appear together.
		for (int j = 1; j < 101; j++) {
			for (int i = 0; i < anz; i++) {
				s.kreis(Hilfe.zufall(1, 300),
						Hilfe.zufall(1, 300), Hilfe
								.zufall(5, 10));
				pa[i].setPosition(Hilfe.zufall(1, 300),
						Hilfe.zufall(1, 300));
			}
			al.zeigeHG();
		}

		// Resizes the canvas only after the animation has finished.
		al.setzeGroesse(500, 500);
	}
}
