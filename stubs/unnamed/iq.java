// Stand-in for the game's server-side player (joins the world's player list; watches its open container).
package unnamed;

import net.minecraft.client.Minecraft;

public class iq extends qx implements rv {

	/** Connection to this player's client. */
	public final NetServerHandler a;

	public iq(xv world, String name) {
		super(world, name);
		a = new NetServerHandler(this);
		world.h.add(this);
	}

	/** The value reaches the container of the screen this player's client shows, as the client. */
	public void a(rp container, int id, int value) {
		rp view = view();
		if (view != null) {
			boolean remote = p.J;
			p.J = true;
			try {
				// The game sends a packet here instead of writing into the client's container.
				view.b(id, value);
			} finally {
				p.J = remote;
			}
		}
	}

	/** The slot's contents reach that container's slot, as the client; the one player's own inventory is already there. */
	public void a(rp container, int slot, um stack) {
		rp view = view();
		if (view != null && view != container && ((sq) view.c.get(slot)).inventory != ((sq) container.c.get(slot)).inventory) {
			boolean remote = p.J;
			p.J = true;
			try {
				((sq) view.c.get(slot)).c(stack);
			} finally {
				p.J = remote;
			}
		}
	}

	/** The container of the screen this player's client shows, or null. */
	private rp view() {
		Minecraft mc = Minecraft.x();
		return mc.g == this && mc.r instanceof auy ? ((auy) mc.r).d : null;
	}
}
