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

	/** The value reaches the container of the screen this player's client shows. */
	public void a(rp container, int id, int value) {
		Minecraft mc = Minecraft.x();
		if (mc.g == this && mc.r instanceof auy && ((auy) mc.r).d != null) {
			((auy) mc.r).d.b(id, value);
		}
	}
}
