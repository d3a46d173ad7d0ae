/*
 * Scrollable list of text lines drawn in a bordered box, showing linesToShow lines from startLine
 * onward. moveUp and moveDown shift startLine within bounds, and click maps a y offset to the line
 * shown there.
 */
package thermalexpansion.core.gui;

import java.util.LinkedList;
import java.util.List;

import unnamed.atj;
import unnamed.atl;

public class GuiTextArea extends atl {

	

	public List textLines = new LinkedList();
	public int linesToShow = 5;
	public int width=60;
	public int lineHeight = 20;
	public int height = linesToShow*lineHeight;
	public int xPos = 0;
	public int yPos = 0;
	public final atj fRend;
	public int startLine = 0;
	

	public GuiTextArea(atj fontRenderer, int x, int y,int shownLines, int theWidth)
    {
        fRend=fontRenderer;
        // Line height is the renderer's b plus 1, and height is derived from it, replacing the
        // field defaults.
        lineHeight = fontRenderer.b+1;
        xPos=x;
        yPos=y;
        width=theWidth;
        linesToShow=shownLines;
        height=linesToShow*lineHeight;
     
       
    }
	

	
    public void draw() {

		a(xPos-1, yPos-1, xPos + width+1, yPos + height+1, -6250336);
		a(xPos, yPos, xPos + width, yPos + height, -16777216);
		
		// Draws indexes startLine to startLine + linesToShow - 1, skipping any past the end of
		// textLines, each lineHeight below the one before.
		for (int i=0+startLine;(i<linesToShow+startLine);i++)
		{
			if (textLines.size() > i)
			{
					
				String lineToDraw = this.fRend.a((String)textLines.get(i),width);
				fRend.a(lineToDraw,xPos,yPos + lineHeight*(i-startLine), 14737632);
			}
		}
		
    }

	
	public void addLine(String theLine)
	{
		textLines.add(theLine);
	}
    // scroll


	public void moveUp() {
		startLine++;
		// Capped at size - linesToShow so the last page stays full. For example, 8 lines with 5
		// shown stop at 3. With fewer lines than linesToShow the cap is negative, and the next
		// check resets it to 0.
		if (startLine > textLines.size()-linesToShow) startLine=textLines.size()-linesToShow;
		if (startLine < 0) startLine=0;
		
	}

	public void moveDown() {
		startLine--;
		
		if (startLine < 0) startLine=0;
    		
	}
	
	public String click(int mouseX, int mouseY,int myY) {
		int newY=mouseY-myY;
		int selectedLine=newY/lineHeight;
		if (textLines.size() > selectedLine+startLine) {
			return (String)textLines.get(selectedLine+startLine);
		}
		return "";
	}

	

}
