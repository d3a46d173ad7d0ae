/*
 * Button drawn from /gui/gui.png in four strips, so its width and height need not match the sheet
 * band. Its label uses a smaller font when the button is short.
 */
package thermalexpansion.core.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.ast;
import unnamed.atj;

public class GuiFixedButton  extends ast
{

   public static int MAX_FONT = 9;
   public int fontSize=MAX_FONT;

	/**
	 * Heights under 20 use height/2 - 2, and the result is capped at MAX_FONT. For example, height
	 * 14 gives 5, and 20 or more keeps 9.
	 */
	public GuiFixedButton(int id, int xPos, int yPos, int width, int height, String text)
	{
		super(id, xPos, yPos, width, height, text);
		if(height < 20)
			fontSize=(height/2)-2;
		if(fontSize > MAX_FONT) fontSize=MAX_FONT;
	}
	
	
    public void a(Minecraft minecraft, int mouseX, int mouseY)
    {
        if (this.h)
        {
            atj fontRenderer = minecraft.p;
            GL11.glBindTexture(3553, minecraft.o.b("/gui/gui.png"));
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Half-open test: mouseX must be in [c, c + a) and mouseY in [d, d + b).
            this.i = mouseX >= this.c && mouseY >= this.d && mouseX < this.c + this.a && mouseY < this.d + this.b;
            int hoverState = a(this.i);
            // The left half is copied from sheet column 0 and the right half from 200 - a/2, so
            // the two copied strips meet in the middle. For example, a = 60 uses columns 0..30 and
            // 170..200, at row 46 + 20 * hoverState.
            this.b(this.c, this.d, 0, 46 + hoverState * 20, this.a/2, this.b);
            this.b(this.c + this.a/2, this.d , 200 - this.a/2, 46 + hoverState * 20, this.a/2, this.b);

            // The second pass is shifted down 2 and copies b - 2 rows that end at row 66 + 20 *
            // hoverState. The lower edge therefore comes from the bottom of the band: b = 14
            // copies rows 54..66.
            this.b(this.c, this.d+2, 0, 46 + 20 - this.b + (hoverState * 20) + 2, this.a/2, this.b-2);
            this.b(this.c + this.a/2, this.d+2 , 200 - this.a/2, 46 + 20 - this.b + (hoverState * 20) + 2, this.a/2, this.b-2);
            this.b(minecraft, mouseX, mouseY);
            int textColor = 14737632;

            if (!this.g)
            {
                textColor = -6250336;
            }
            else if (this.i)
            {
                textColor = 16777120;
            }

            // The shared renderer's b is changed for this single call and then restored, so other
            // text keeps its size.
            int oldFontSize=fontRenderer.b;
            fontRenderer.b=fontSize;
            this.a(fontRenderer, this.e, this.c + this.a / 2, this.d + (this.b - 8) / 2, textColor);
            fontRenderer.b=oldFontSize;
        }
    }
	

}
