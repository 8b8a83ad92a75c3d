/*
 * A JTextField placed on a surface; text and setzeText read and replace its whole content.
 */
package basis;

import javax.swing.JTextField;

public class TextFeld extends Komponente
{
    public TextFeld(int x, int y, int b, int h, GrundFlaeche f)
    {
        super(new JTextField(), x, y, b, h, f);
    }

    public String text()
    {
        return ((JTextField) getSwingComponent()).getText();
    }

    public void setzeText(String text)
    {
        ((JTextField) getSwingComponent()).setText(text);
    }
}
