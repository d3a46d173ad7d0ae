/*
 * Draws the energy storage screen: a stored-energy bar, minus and plus buttons for the receive and
 * send rates, the rates as text, and a tooltip with stored and maximum energy, plus a TabRedstone
 * tab. A click in a(int, int, int) changes energyReceive or energySend on the tile by 5, or by 1
 * for button 1. It then clamps the value to 0 through MAX_RECEIVE or MAX_SEND and calls
 * setEnergyConfig.
 */
package thermalexpansion.energy.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.PropsEnergy;
import thermalexpansion.energy.tileentity.TileEnergyStorage;

import unnamed.anq;
import unnamed.bm;
import unnamed.qw;

public class GuiEnergyStorage extends GuiTE {

	private static String TEXTURE = PropsEnergy.pathGuiEnergy + "energy_storage.png";

	TileEnergyStorage myTile;

	public GuiEnergyStorage(qw inventory, anq entity) {

		super(new ContainerEnergyStorage(inventory, entity));
		myTile = (TileEnergyStorage) entity;
		addTab(new TabRedstone(this, myTile));
	}

	@Override
	protected void a(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);

		int left = (g - b) / 2;
		int top = (h - c) / 2;
		b(left, top, 0, 0, b, c);

		int scaled;

		// The bar's y and its texture row both shift up by scaled, so its bottom edge stays at top
		// + 18 + SCALE_ENERGY and it rises as energy grows.
		scaled = myTile.getScaledEnergyStored(SCALE_ENERGY);
		if (scaled > 0) {
			b(left + 80, top + 18 + SCALE_ENERGY - scaled, 176, 32 + SCALE_ENERGY - scaled, 16, scaled);
		}

		// A minus or plus image appears only while its value can still move that way: above zero
		// for minus, below the maximum for plus.
		if (myTile.energyReceive > 0) {
			b(left + 28, top + 56, 208, 144, 16, 16);
		}
		if (myTile.energyReceive < TileEnergyStorage.MAX_RECEIVE) {
			b(left + 44, top + 56, 224, 144, 16, 16);
		}

		if (myTile.energySend > 0) {
			b(left + 118, top + 56, 208, 144, 16, 16);
		}
		if (myTile.energySend < TileEnergyStorage.MAX_SEND) {
			b(left + 134, top + 56, 224, 144, 16, 16);
		}

		// The hover zones are 14 pixels wide at offsets 28, 44, 118 and 134 and use texture row
		// 160 instead of 144; only the first matching zone is drawn.
		if (mouseY >= 56 && mouseY < 70) {
			if (mouseX >= 28 && mouseX < 42 && myTile.energyReceive > 0) {
				b(left + 28, top + 56, 208, 160, 16, 16);
			} else if (mouseX >= 44 && mouseX < 58 && myTile.energyReceive < TileEnergyStorage.MAX_RECEIVE) {
				b(left + 44, top + 56, 224, 160, 16, 16);
			} else if (mouseX >= 118 && mouseX < 132 && myTile.energySend > 0) {
				b(left + 118, top + 56, 208, 160, 16, 16);
			} else if (mouseX >= 134 && mouseX < 148 && myTile.energySend < TileEnergyStorage.MAX_SEND) {
				b(left + 134, top + 56, 224, 160, 16, 16);
			}
		}
	}

	@Override
	protected void b(int mouseX, int mouseY) {

		l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);

		l.b(Utils.localize("gui.in"), getCenteredOffset(Utils.localize("gui.in"), b / 2), 32, 0x404040);
		l.b(Utils.localize("gui.out"), b / 2 + getCenteredOffset(Utils.localize("gui.out"), b / 2), 32, 0x404040);

		// %-8s pads each rate text on the right to at least eight characters.
		String recv = String.format("%-8s", "" + myTile.energyReceive + " MJ/t");
		String send = String.format("%-8s", "" + myTile.energySend + " MJ/t");

		int xRecv = 20;
		int xSend = 110;

		// Each missing digit moves the text 6 pixels right: a receive rate of 5 prints at x 32, 50
		// at 26 and 500 at 20.
		if (myTile.energyReceive < 10) {
			xRecv = 32;
		} else if (myTile.energyReceive < 100) {
			xRecv = 26;
		}

		if (myTile.energySend < 10) {
			xSend = 122;
		} else if (myTile.energySend < 100) {
			xSend = 116;
		}

		l.b(recv, xRecv, 44, 0x404040);
		l.b(send, xSend, 44, 0x404040);

		super.b(mouseX, mouseY);
	}

	@Override
	protected void drawTooltips() {

		// The int casts drop any fraction, so a stored value of 12.9 shows as 12.
		if (mouseX >= 82 && mouseX < 94 && mouseY >= 19 && mouseY < 59) {
			drawTooltip("" + (int) myTile.getEnergy() + " / " + (int) myTile.getMaxEnergy() + " MJ");
		}
	}

	@Override
	protected void a(int x, int y, int button) {

		int change = 5;
		float pitch = 0.8F;

		if (button == 1) {
			change = 1;
			pitch = 0.6F;
		}

		// The zones and conditions match the drawing code, so a click on a hidden button changes
		// nothing; a minus click of 5 from 3 gives -2, which is clamped to 0.
		if (mouseY >= 56 && mouseY < 70) {
			if (mouseX >= 28 && mouseX < 42 && myTile.energyReceive > 0) {
				f.A.a("random.click", 1.0F, pitch);
				myTile.energyReceive -= change;
				if (myTile.energyReceive <= 0) {
					myTile.energyReceive = 0;
				}
			} else if (mouseX >= 44 && mouseX < 58 && myTile.energyReceive < TileEnergyStorage.MAX_RECEIVE) {
				f.A.a("random.click", 1.0F, pitch + 0.1F);
				myTile.energyReceive += change;
				if (myTile.energyReceive >= TileEnergyStorage.MAX_RECEIVE) {
					myTile.energyReceive = TileEnergyStorage.MAX_RECEIVE;
				}
			} else if (mouseX >= 118 && mouseX < 132 && myTile.energySend > 0) {
				f.A.a("random.click", 1.0F, pitch);
				myTile.energySend -= change;
				if (myTile.energySend <= 0) {
					myTile.energySend = 0;
				}
			} else if (mouseX >= 134 && mouseX < 148 && myTile.energySend < TileEnergyStorage.MAX_SEND) {
				f.A.a("random.click", 1.0F, pitch + 0.1F);
				myTile.energySend += change;
				if (myTile.energySend >= TileEnergyStorage.MAX_SEND) {
					myTile.energySend = TileEnergyStorage.MAX_SEND;
				}
			}
		}
		// setEnergyConfig runs after every click, even one outside the zones, before the
		// superclass handler.
		myTile.setEnergyConfig();

		super.a(x, y, button);
	}
}
