/*
 * Lays out a grid of sq over an la and adds them to a container's lists. init must receive the
 * container before registerSlots runs, because addSlotToContainer reaches it through myContainer.
 */
package thermalexpansion.core.gui;

import java.util.LinkedList;
import java.util.List;

import unnamed.atl;
import unnamed.auy;
import unnamed.la;
import unnamed.sq;

public class GuiSlotScroll  extends atl {

	public List myInventory = new LinkedList();
	public int slotCountHeight=2;
	public int slotCountWidth=5;
	/**
	 * Recomputed in the constructor as 18 per slot plus 2, so 5 columns gives 92.
	 */
	public int width=slotCountWidth*18+2;
	public int lineHeight = 20;
	public int height = slotCountHeight*18+2;
	public int xPos = 0;
	public int yPos = 0;
	public int startLine = 0;
	public auy myContainer;
	public la myInv;
	
	public List mySlots = new LinkedList();
	

	public GuiSlotScroll(int x, int y, int islotCountWidth, int islotCountHeight, la theInventory)
    {
		xPos=x;
		yPos=y;
		slotCountHeight=islotCountHeight;
		slotCountWidth=islotCountWidth;
		width=slotCountWidth*18+2;
		height = slotCountHeight*18+2;
		myInv=theInventory;
    }

	
	public void registerSlots()
	{

		for (int i = 0; i < slotCountHeight; i++)
		{
            for (int column = 0; column < slotCountWidth; column++)
            {
                // Indexes run row-major: with 5 columns, row 1, column 2 is index 7 at (xPos + 36,
                // yPos + 18).
                this.addSlotToContainer(new sq(myInv, i * slotCountWidth + column, xPos + column * 18, yPos + i * 18));
            }
		}
	}
	
    public sq addSlotToContainer(sq slot)
    {
        // g gets the size of d.c before the add, which is the slot's position in that list. A null
        // is added to d.b at the same time so both lists keep the same length.
        slot.g = this.myContainer.d.c.size();
        this.mySlots.add(slot);
        this.myContainer.d.c.add(slot);
        this.myContainer.d.b.add(null);
        return slot;
    }

    public void draw() {

    }
	
	public void init(auy theContainer)
	{
		myContainer=theContainer;
		// myContainer must be set before this call.
		registerSlots();
	}


    // scroll


	public void moveUp() {
	}

	public void moveDown() {
	}
	
	public String click(int mouseX, int mouseY,int myY) {
		return "";
	}

	

}
