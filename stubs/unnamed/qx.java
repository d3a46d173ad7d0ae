// Stand-in for the game's player.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

import net.minecraft.client.Minecraft;

public class qx extends md implements Player {

	public final qw bI = new qw(this);
	/** User name. */
	public String bQ;
	public final PlayerCapabilities capabilities = new PlayerCapabilities();
	/** Container of the open screen, or null. */
	public rp openContainer;
	/** Chat lines received. */
	public final List<String> chat = new ArrayList<String>();
	private boolean sneaking;

	public qx(xv world, String name) {
		super(world);
		bQ = name;
		t = 0.5D;
		u = 64.0D;
		v = 0.5D;
	}

	/** Chat message to this player: kept, and shown on the console as the game shows it on screen. */
	public void a(String message) {
		chat.add(message);
		System.out.println("[chat to " + bQ + "] " + message);
	}

	public boolean ah() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean isSneaking() {
		return ah();
	}

	/** Stack in hand. */
	public um bT() {
		return bI.g();
	}

	public um getCurrentEquippedItem() {
		return bT();
	}

	public void openGui(Object mod, int id, xv world, int x, int y, int z) {
		rp before = openContainer;
		NetworkRegistry.instance().openGui(this, mod, id, world, x, y, z);
		if (before != null && before != openContainer) {
			before.e.remove(this);
		}
		if (openContainer != null && this instanceof rv) {
			openContainer.addCraftingToCrafters((rv) this);
		}
	}

	/** Closes the open screen and its container. */
	public void i() {
		if (openContainer != null) {
			openContainer.e.remove(this);
			openContainer = null;
		}
		if (Minecraft.x().g == this) {
			Minecraft.x().displayGuiScreen(null);
		}
	}

	/**
	 * Right click on a block side with the stack in hand, as the game handles it: the item's onItemUseFirst, then
	 * the block's activation (the block itself tells sneaking clicks apart), then the item's use. True when something used it.
	 */
	public boolean rightClickBlock(int x, int y, int z, int side) {
		um stack = bT();
		int size = stack == null ? 0 : stack.a;
		// Hit offsets are always 0.5, the block centre; the game passes the point the click hit.
		boolean used = stack != null && stack.b().onItemUseFirst(stack, this, p, x, y, z, side, 0.5F, 0.5F, 0.5F);
		int id = p.a(x, y, z);
		if (!used && amj.p[id] != null) {
			used = amj.p[id].a(p, x, y, z, this, side, 0.5F, 0.5F, 0.5F);
		}
		if (!used && stack != null) {
			used = stack.b().a(stack, this, p, x, y, z, side, 0.5F, 0.5F, 0.5F);
		}
		if (stack != null && capabilities.isCreativeMode) {
			stack.a = size;
		} else if (stack != null && stack.a <= 0 && bT() == stack) {
			bI.a(bI.currentItem, null);
		}
		return used;
	}
}
