/*
 * Side-configuration tab for a machine. Once fully open, it lays out six block faces as a cross
 * around the front, using the tile's facing to find which absolute side is left, right and back.
 * Clicks on those faces change that side's setting: left click calls incrSide and right click
 * calls decrSide, with a click sound only when the tile reports a change. The pixel offsets used
 * in draw, drawBackground and handleMouseClicked must stay matched, because the click cells are
 * the drawn face positions.
 */
package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.Tab;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.tileentity.TileMachine;

import unnamed.atl;

public class TabMachineConfig extends Tab {

	TileMachine myTile;

	int headerColor = 0xe1c92f;
	int subheaderColor = 0xaaafb8;
	int textColor = 0x0;

	public TabMachineConfig(atl gui, TileMachine tile) {

		super(gui);
		myTile = tile;
		maxHeight = 92;
		maxWidth = 100;
		// Overlay color for the opened tab; drawBackground darkens it to 60 percent for the face
		// panel.
		overlayColor = 0x089e4c;
	}

	@Override
	public void draw(int x, int y) {

		drawBackground(x, y);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 0, x + 2, y + 2);
		if (!isFullyOpened()) {
			return;
		}
		tabFontRenderer.a(Utils.localize("gui.configuration"), x + 20, y + 6, headerColor);
		tabFontRenderer.b("", x, y, 0xFFFFFF);
		ForgeHooksClient.bindTexture(PropsCore.textureBlocks, 0);

		int texIndex = 0;
		texIndex = myTile.getBlockTexture(1);
		// Each texture index is split into the column and row of a sheet 16 tiles wide with
		// 16-pixel tiles; index 37 gives source x 80 and y 32.
		myGui.b(x + 40, y + 24, texIndex % 16 * 16, texIndex / 16 * 16, 16, 16);
		
		// Left, right and back are looked up from the facing, so the cross stays relative to the
		// machine's front.
		texIndex = myTile.getBlockTexture(BlockUtils.SIDE_LEFT[myTile.getFacing()]);
		myGui.b(x + 20, y + 44, texIndex % 16 * 16, texIndex / 16 * 16, 16, 16);
		
		texIndex = myTile.getBlockTexture(myTile.getFacing());
		myGui.b(x + 40, y + 44, texIndex % 16 * 16, texIndex / 16 * 16, 16, 16);
		
		texIndex = myTile.getBlockTexture(BlockUtils.SIDE_RIGHT[myTile.getFacing()]);
		myGui.b(x + 60, y + 44, texIndex % 16 * 16, texIndex / 16 * 16, 16, 16);
		
		texIndex = myTile.getBlockTexture(0);
		myGui.b(x + 40, y + 64, texIndex % 16 * 16, texIndex / 16 * 16, 16, 16);
		
		texIndex = myTile.getBlockTexture(BlockUtils.SIDE_OPPOSITE[myTile.getFacing()]);
		myGui.b(x + 60, y + 64, texIndex % 16 * 16, texIndex / 16 * 16, 16, 16);
	}
	
	@Override
	protected void drawBackground(int x, int y) {
		super.drawBackground(x, y);

		if (isFullyOpened()) {
			// Each channel is scaled to the range 0 to 1 and then by 0.6, so 0x089e4c becomes
			// about 0.02, 0.37 and 0.18.
			float colorR = (float) (overlayColor >> 16 & 255) / 255.0F * 0.6F;
			float colorG = (float) (overlayColor >> 8 & 255) / 255.0F * 0.6F;
			float colorB = (float) (overlayColor & 255) / 255.0F * 0.6F;
			GL11.glColor4f(colorR, colorG, colorB, 1.0F);
			// The 64 by 64 panel at offset 16,20 is the same area that handleMouseClicked accepts
			// as its hit box.
			myGui.b(x + 16, y + 20, 16, 20, 64, 64);
		}
	}
	
	@Override
	public String getTooltip() {
		
		// The tooltip shows only while the tab is collapsed; an open tab returns null.
		if (!isFullyOpened()) {
			return Utils.localize("gui.configuration");
		}
		return null;
	}


	@Override
	public boolean handleMouseClicked(int x, int y, int mouseButton) {
		
		if (!isFullyOpened()) {
			return false;
		}
		// Subtracting the tab's current shift makes x and y relative to the tab, as the cell
		// bounds below are.
		x -= currentShiftX;
		y -= currentShiftY;
		// Clicks anywhere inside the panel are consumed, even between cells or with other buttons;
		// only clicks outside it return false.
		if (x >= 16 && x <= 80 && y >= 20 && y <= 84) {
			
			// TOP
			if (40 <= x && x < 56 && 24 <= y && y < 40) {
				
				// Button 0 raises the setting with pitch 0.8 and button 1 lowers it with pitch
				// 0.6; the same pattern repeats for each cell.
				if (mouseButton == 0) {
					if (myTile.incrSide(1)) {
						tabSoundManager.a("random.click", 1.0F, 0.8F);
					}
				} else if (mouseButton == 1) {
					if (myTile.decrSide(1)) {
						tabSoundManager.a("random.click", 1.0F, 0.6F);
					}
				}
			// LEFT
			} else if (20 <= x && x < 36 && 44 <= y && y < 60) {
				
				if (mouseButton == 0) {
					if (myTile.incrSide(BlockUtils.SIDE_LEFT[myTile.getFacing()])) {
						tabSoundManager.a("random.click", 1.0F, 0.8F);
					}
				} else if (mouseButton == 1) {
					if (myTile.decrSide(BlockUtils.SIDE_LEFT[myTile.getFacing()])) {
						tabSoundManager.a("random.click", 1.0F, 0.6F);
					}
				}
				
			// FRONT
			} else if (40 <= x && x < 56 && 44 <= y && y < 60) {
				
				if (mouseButton == 0) {
					if (myTile.incrSide(myTile.getFacing())) {
						tabSoundManager.a("random.click", 1.0F, 0.8F);
					}
				} else if (mouseButton == 1) {
					if (myTile.decrSide(myTile.getFacing())) {
						tabSoundManager.a("random.click", 1.0F, 0.6F);
					}
				}
			// RIGHT
			} else if (60 <= x && x < 76 && 44 <= y && y < 60) {
				
				if (mouseButton == 0) {
					if (myTile.incrSide(BlockUtils.SIDE_RIGHT[myTile.getFacing()])) {
						tabSoundManager.a("random.click", 1.0F, 0.8F);
					}
				} else if (mouseButton == 1) {
					if (myTile.decrSide(BlockUtils.SIDE_RIGHT[myTile.getFacing()])) {
						tabSoundManager.a("random.click", 1.0F, 0.6F);
					}
				}
			// BOTTOM
			} else if (40 <= x && x < 56 && 64 <= y && y < 80) {
				
				if (mouseButton == 0) {
					if (myTile.incrSide(0)) {
						tabSoundManager.a("random.click", 1.0F, 0.8F);
					}
				} else if (mouseButton == 1) {
					if (myTile.decrSide(0)) {
						tabSoundManager.a("random.click", 1.0F, 0.6F);
					}
				}
			// BACK
			} else if (60 <= x && x < 76 && 64 <= y && y < 80) {
				
				if (mouseButton== 0) {
					if (myTile.incrSide(BlockUtils.SIDE_OPPOSITE[myTile.getFacing()])) {
						tabSoundManager.a("random.click", 1.0F, 0.8F);
					}
				} else if (mouseButton == 1) {
					if (myTile.decrSide(BlockUtils.SIDE_OPPOSITE[myTile.getFacing()])) {
						tabSoundManager.a("random.click", 1.0F, 0.6F);
					}
				}
				
			}
		
			return true;
		} else {

			return false;
		}
	}
	
}
