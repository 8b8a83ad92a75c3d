/*
 * Starts the example programs AnimTest, Bildtest, FensterVergroessernTest and TestSprite and
 * checks their output by reading ARGB pixels from images of their Swing components via bild. Other
 * tests cover layer drawing in AnimLeinwand, sprite dragging, rotation direction and the range of
 * Hilfe.zufall. Components created by a program are found through neuesFenster and the canvas
 * children; sprite waits until the canvas has at least one child before searching.
 */
package test.images;

import static basis.GuiHilfe.alle;
import static basis.GuiHilfe.aufEdt;
import static basis.GuiHilfe.bild;
import static basis.GuiHilfe.neuesFenster;
import static basis.GuiHilfe.warteBis;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import basis.AnimLeinwand;
import basis.Fenster;
import basis.Hilfe;
import basis.Sprite;
import basis.Stift;
import basis.swing.BufferPane;
import basis.swing.Picture;
import basis.swing.PicturePane;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JLabel;

import org.junit.Test;

public class ProgrammeTest
{
    /**
     * Opaque ARGB values as returned by BufferedImage.getRGB.
     */
    private static final int SCHWARZ = 0xFF000000, ROT = 0xFFFF0000, WEISS = 0xFFFFFFFF, GELB = 0xFFFFFF00;

    private static JComponent leinwand(Fenster f)
    {
        return f.leinwand().getSwingComponent();
    }

    /** Das Sprite, eine Figur auf der Leinwand, die kein Bild (JLabel) ist. */
    private static JComponent sprite(Fenster f)
    {
        warteBis(() -> leinwand(f).getComponentCount() > 0);
        // get throws if only labels are present.
        return alle(leinwand(f), JComponent.class).stream().filter(k -> !(k instanceof JLabel)).findFirst().get();
    }

    private static Point mitte(JComponent k)
    {
        Rectangle r = k.getBounds();
        // Integer halving rounds down, so a 21-pixel width places the centre 10 pixels from the
        // left edge.
        return new Point(r.x + r.width / 2, r.y + r.height / 2);
    }

    @Test
    public void animTestZeigtKreiseUndWolkenAufGelb() throws Exception
    {
        Fenster f = neuesFenster(Fenster.class, () -> AnimTest.main(new String[0]));
        JComponent anim = (JComponent) leinwand(f).getComponent(0);
        assertEquals(new Rectangle(0, 0, 500, 500), anim.getBounds());
        BufferedImage b = bild(anim);
        // The corner at (450,450) shows the yellow background.
        assertEquals(GELB, b.getRGB(450, 450));
        int[] pixel = b.getRGB(0, 0, 400, 300, null, 0, 400);
        assertTrue(Arrays.stream(pixel).anyMatch(p -> p == SCHWARZ));
        // p >>> 8 == 0xFFFFFF demands full alpha, red and green, and a blue between 200 and 255
        // exclusive means a pixel blended between white and the yellow ground.
        assertTrue(Arrays.stream(pixel).anyMatch(p -> p >>> 8 == 0xFFFFFF && (p & 0xFF) > 200 && (p & 0xFF) < 255));
    }

    @Test
    public void zeigeHGMaltDieNiedrigereEbeneZuerstMitIhremVersatz() throws Exception
    {
        Fenster f = new Fenster();
        // The picture pane is inserted before the pen pane, and the two panes get different first
        // constructor arguments and offsets; the expected pixels depend on how zeigeHG stacks and
        // offsets them.
        AnimLeinwand al = new AnimLeinwand(0, 0, 100, 100, f.leinwand());
        PicturePane bilder = new PicturePane(5, 0, 0);
        bilder.addPicture(new Picture("/test/images/Wolke1.gif"));
        BufferPane pen = new BufferPane(1, 10, 0);
        al.fuegeEbeneEin(bilder);
        al.fuegeEbeneEin(pen);
        Stift s = new Stift();
        s.maleAuf(pen);
        s.kreis(20, 20, 10);
        s.kreis(20, 70, 5);
        al.zeigeHG();
        BufferedImage b = bild(al.getSwingComponent());
        assertEquals(WEISS, b.getRGB(20, 20));
        assertEquals(SCHWARZ, b.getRGB(25, 70));
    }

    @Test
    public void bildtestZeigtBildUndVerschiebbaresSprite() throws Exception
    {
        Fenster f = neuesFenster(Fenster.class, () -> Bildtest.main(new String[0]));
        JComponent sprite = sprite(f);
        // The sprite starts centred at (30,50).
        assertEquals(new Point(30, 50), mitte(sprite));
        BufferedImage b = bild(leinwand(f));
        assertEquals(WEISS, b.getRGB(240, 125));
        assertEquals(ROT, b.getRGB(20, 50));
        assertEquals(0xFF8080FF, b.getRGB(50, 60));
        aufEdt(() -> {
            // Pressing at (40,40) and dragging to (50,60) moves by (10,20), so the centre goes
            // from (30,50) to (40,70).
            sprite.dispatchEvent(new MouseEvent(sprite, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 40, 40, 1, false));
            sprite.dispatchEvent(new MouseEvent(sprite, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 50, 60, 1, false));
        });
        assertEquals(new Point(40, 70), mitte(sprite));
    }

    @Test
    public void fensterVergroessernBehaeltDasGemalte() throws Exception
    {
        Fenster f = neuesFenster(Fenster.class, () -> FensterVergroessernTest.main(new String[0]));
        // The canvas must first grow to at least 805 by 700 before the drawing is checked.
        warteBis(() -> leinwand(f).getWidth() >= 805 && leinwand(f).getHeight() >= 700);
        BufferedImage b = bild(leinwand(f));
        assertEquals(SCHWARZ, b.getRGB(500, 300));
        assertEquals(SCHWARZ, b.getRGB(600, 400));
    }

    @Test
    public void testSpriteDrehtSichUndOeffnetDenInspektor() throws Exception
    {
        // main runs on its own thread, so the action given to neuesFenster returns at once however
        // long main runs.
        Fenster f = neuesFenster(Fenster.class, () -> new Thread(() -> TestSprite.main(new String[0])).start());
        JComponent sprite = sprite(f);
        assertEquals(new Point(100, 100), mitte(sprite));
        int[] vorher = bild(sprite).getRGB(0, 0, sprite.getWidth(), sprite.getHeight(), null, 0, sprite.getWidth());
        Hilfe.warte(250);
        int[] nachher = bild(sprite).getRGB(0, 0, sprite.getWidth(), sprite.getHeight(), null, 0, sprite.getWidth());
        // Two snapshots 250 ms apart must differ, which shows the sprite keeps rotating.
        assertFalse(Arrays.equals(vorher, nachher));
        JDialog inspektor = neuesFenster(JDialog.class, () -> sprite.dispatchEvent(
                new MouseEvent(sprite, MouseEvent.MOUSE_CLICKED, 0, 0, 40, 40, 1, false)));
        // The method list fills later than the dialog appears, so the test waits for it.
        warteBis(() -> alle(inspektor, JList.class).get(0).getModel().getSize() > 0);
        String methoden = alle(inspektor, JList.class).get(0).getModel().toString();
        assertTrue(methoden.contains("void dreheUm(int winkel)"));
    }

    @Test
    public void winkelZaehlenGegenDenUhrzeigersinn() throws Exception
    {
        new Fenster();
        Sprite s = new Sprite();
        s.setzeRichtungAnzeigen(true);
        JComponent figur = s.getSwingComponent();
        assertEquals(ROT, bild(figur).getRGB(25, 15));
        s.dreheUm(90);
        // Both marker points lie 10 pixels from (15,15): right of it before the turn, above it
        // after, which is a counter-clockwise turn on screen where y grows downward.
        assertEquals(ROT, bild(figur).getRGB(15, 5));
    }

    @Test
    public void zufallTrifftBeideGrenzenUndNichtsDaneben()
    {
        boolean[] getroffen = new boolean[5];
        for (int i = 0; i < 300; i++)
            getroffen[Hilfe.zufall(1, 3)] = true;
        assertEquals("[false, true, true, true, false]", Arrays.toString(getroffen));
    }
}
