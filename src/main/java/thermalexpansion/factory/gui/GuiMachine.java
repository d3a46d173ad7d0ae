package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.tileentity.TileMachinePower;

import unnamed.anq;
import unnamed.bm;

/**
 * Screen of a powered factory machine: energy, redstone and side tabs, the input and output slot
 * borders of the sides that are set, the speed gauge and the progress arrow.
 */
public abstract class GuiMachine<T extends TileMachinePower> extends GuiTE {

	final String texture;

	T myTile;

	/**
	 * Left edge of the speed gauge, under the input.
	 */
	int speedX = 56;

	/**
	 * The tabs are added in the order energy, redstone, side configuration.
	 */
	GuiMachine(ContainerMachine container, anq tile, String textureName) {

		super(container);
		texture = PropsFactory.pathGuiFactory + textureName;
		myTile = (T) tile;

		addTab(new TabMachineEnergy(this, myTile));
		addTab(new TabRedstone(this, myTile));
		addTab(new TabMachineConfig(this, myTile));
	}

	/**
	 * Draws the slot borders after the input's with the common texture bound: by default the output
	 * on sides set to 2.
	 */
	void drawSlots(int left, int top) {

		if (myTile.hasSide(2)) {
			drawColoredSlot(left + 112, top + 31, SlotColor.ORANGE, SlotType.OUTPUT, SlotRender.FULL);
		}
	}

	/**
	 * Draws the liquid of a tank at (152, 9) in the height the tile scales it to.
	 */
	void drawTank(int left, int top, int liquidId, int liquidMeta, int scaled) {

		// Nothing is drawn at 0. The liquid rises from the tank's bottom edge at y 9 +
		// SCALE_LIQUID.
		if (scaled > 0) {
			drawLiquid(left + 152, top + 9 + SCALE_LIQUID - scaled, liquidId, liquidMeta, 16, scaled);
		}
	}

	void drawTankTooltip(int amount, int max) {

		// The tank's area is 16 wide and 60 tall, starting at (152, 9).
		if (mouseX >= 152 && mouseX < 168 && mouseY >= 9 && mouseY < 69) {
			drawTooltip("" + amount + " / " + max + " mB");
		}
	}

	@Override
	protected void a(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(texture, 0);
		int left = (g - b) / 2;
		int top = (h - c) / 2;
		b(left, top, 0, 0, b, c);

		ForgeHooksClient.bindTexture(PropsCore.textureGuiCommon, 0);

		// Drawn before drawSlots, so the borders a subclass adds lie over it.
		if (myTile.hasSide(1)) {
			drawColoredSlot(left + 56, top + 26, SlotColor.BLUE, SlotType.STANDARD, SlotRender.FULL);
		}
		drawSlots(left, top);

		// The speed gauge grows upward under the input and the progress arrow grows rightward.
		ForgeHooksClient.bindTexture(texture, 0);
		int scaled = myTile.getScaledSpeed(SCALE_SPEED);
		if (scaled > 0) {
			// Grows up from y 60. For example scaled 10 draws rows 6-15 of the texture at y 50.
			b(left + speedX, top + 44 + 16 - scaled, 176, 16 - scaled, 16, scaled);
		}
		scaled = myTile.getScaledProgress(SCALE_PROGRESS);
		if (scaled > 0) {
			// The arrow grows rightward from x 79 by scaled pixels.
			b(left + 79, top + 34, 176, 16, scaled, 16);
		}
	}

	@Override
	protected void b(int x, int y) {

		l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);

		super.b(x, y);
	}
}
