// Stand-in for the game's chest tile entity.
package unnamed;

public class ank extends anq implements la {

	private um[] contents = new um[27];

	public int k_() {
		return contents.length;
	}

	public um a(int slot) {
		return contents[slot];
	}

	public um a_(int slot) {
		um stack = contents[slot];
		contents[slot] = null;
		return stack;
	}

	public void a(int slot, um stack) {
		contents[slot] = stack;
	}

	public String b() {
		return "container.chest";
	}

	public int c() {
		return 64;
	}

	public boolean a_(qx player) {
		// Only checks the tile is still there; the game's chest also wants the player within 8
		// blocks.
		return k.q(l, m, n) == this;
	}

	public void a(bq tag) {
		super.a(tag);
		contents = new um[k_()];
		by items = tag.m("Items");
		for (int i = 0; i < items.c(); i++) {
			bq item = items.b(i);
			contents[item.c("Slot") & 255] = um.a(item);
		}
	}

	public void b(bq tag) {
		super.b(tag);
		by items = new by();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) {
				bq item = new bq();
				item.a("Slot", (byte) i);
				contents[i].b(item);
				items.a(item);
			}
		}
		tag.a("Items", items);
	}
}
