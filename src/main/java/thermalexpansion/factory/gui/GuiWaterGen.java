/*
 * Screen for the water generator: it draws the background, a liquid gauge filled in proportion to
 * the tile's stored water, its title and inventory labels, and a millibucket tooltip over the
 * gauge, and it adds a redstone tab and a side-configuration tab that work on the same tile.
 */
package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.tileentity.TileWaterGen;

import unnamed.anq;
import unnamed.bm;
import unnamed.qw;

public class GuiWaterGen extends GuiTE {
	
    private static String TEXTURE = PropsFactory.pathGuiFactory +"water_gen.png";
    
    TileWaterGen myTile;
    
    public GuiWaterGen(qw inventory, anq tile) {
        super(new ContainerWaterGen(inventory, tile));
        
        // The cast assumes the caller passes a TileWaterGen; any other tile throws
        // ClassCastException here.
        myTile = (TileWaterGen) tile;

        addTab(new TabRedstone(this, myTile));
        addTab(new TabMachineConfig(this, myTile));
    }

    protected void a(float partialTick, int x, int y) {
    	
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        ForgeHooksClient.bindTexture(TEXTURE, 0);
        int left = (g - b) / 2;
        int top = (h - c) / 2;
        b(left, top, 0, 0, b, c);
        // The common texture stays bound for the slot and liquid below, so TEXTURE must be bound
        // again before the overlay.
        ForgeHooksClient.bindTexture(PropsCore.textureGuiCommon, 0);
    	
        // Side 1 is the cell that TabMachineConfig shows as the top, so the orange slot frame
        // follows that side's setting.
        if (myTile.hasSide(1)) {
	    	drawColoredLiquidSlot(left + 152, top + 9, SlotColor.ORANGE);
        }
        
    	int scaled = myTile.getScaledLiquid(PropsCore.WATER_ID, SCALE_LIQUID);
    	if (scaled > 0) {
    		// The gauge fills from the bottom: with a scaled height of 15, the liquid starts
    		// SCALE_LIQUID minus 15 pixels below the gauge top.
    		drawLiquid(left + 152, top + 9 + SCALE_LIQUID - scaled, PropsCore.WATER_ID, 0, 16, scaled);
    	}
    	
    	ForgeHooksClient.bindTexture(TEXTURE, 0);
    	b(left + 152, top + 9, 176, 98, 16, SCALE_LIQUID);
    }

    @Override
    protected void b(int x, int y){
        
        l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
        l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);
        super.b(x, y);
    }
    
    @Override
    protected void drawTooltips() {
    	
    	if (mouseX >= 152 && mouseX < 168 && mouseY >= 9 && mouseY < 69) {
    		// Scaling by maxLiquid instead of SCALE_LIQUID turns the level into millibuckets for
    		// the text.
    		drawTooltip("" + myTile.getScaledLiquid(PropsCore.WATER_ID, TileWaterGen.maxLiquid) + " / " + TileWaterGen.maxLiquid + " mB");
    	}
    }
}
