// Stand-in for the game's container (the server side of an open inventory screen).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class rp {

	/** Last stacks seen in each slot. */
	public List b = new ArrayList();
	/** Slots. */
	public List c = new ArrayList();
	/** Watchers (rv). */
	public List e = new ArrayList();

	public sq a(sq slot) {
		slot.g = c.size();
		c.add(slot);
		b.add(null);
		return slot;
	}

	/** Adds a watcher and brings it up to date. */
	public void addCraftingToCrafters(rv crafter) {
		// A watcher added twice is ignored here; the game throws IllegalArgumentException. The
		// game also sends it every slot first.
		if (!e.contains(crafter)) {
			e.add(crafter);
			b();
		}
	}

	/** Sends each changed slot's contents to the watchers; subclasses send their values. */
	public void b() {
		for (int i = 0; i < c.size(); i++) {
			um now = ((sq) c.get(i)).c();
			um seen = (um) b.get(i);
			if (now == null ? seen != null : seen == null || !now.a(seen) || now.a != seen.a) {
				b.set(i, now == null ? null : now.l());
				for (Object crafter : e) {
					((rv) crafter).a(this, i, now == null ? null : now.l());
				}
			}
		}
	}

	/** Whether the player may keep using the container. */
	public abstract boolean a(qx player);

	/** Shift-click on a slot. */
	public um b(qx player, int slot) {
		return null;
	}

	/** Progress-bar value received. */
	public void b(int id, int value) {
	}

	/** Moves a stack into slots [start, end), first onto equal stacks, then into empty slots; true if any moved. */
	protected boolean a(um stack, int start, int end, boolean backwards) {
		boolean moved = false;
		int i = backwards ? end - 1 : start;
		if (stack.d() > 1) {
			while (stack.a > 0 && (backwards ? i >= start : i < end)) {
				sq slot = (sq) c.get(i);
				um in = slot.c();
				if (in != null && in.a(stack) && (in.d == null ? stack.d == null : in.d.equals(stack.d))) {
					int total = in.a + stack.a;
					if (total <= stack.d()) {
						stack.a = 0;
						in.a = total;
						slot.e();
						moved = true;
					} else if (in.a < stack.d()) {
						stack.a -= stack.d() - in.a;
						in.a = stack.d();
						slot.e();
						moved = true;
					}
				}
				i += backwards ? -1 : 1;
			}
		}
		if (stack.a > 0) {
			i = backwards ? end - 1 : start;
			while (backwards ? i >= start : i < end) {
				sq slot = (sq) c.get(i);
				if (slot.c() == null) {
					slot.c(stack.l());
					stack.a = 0;
					moved = true;
					break;
				}
				i += backwards ? -1 : 1;
			}
		}
		return moved;
	}
}
