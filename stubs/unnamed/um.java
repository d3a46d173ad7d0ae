// Stand-in for the game's item stack.
package unnamed;

public class um {

	/** Stack size. */
	public int a;
	/** Item id. */
	public int c;
	/** Extra data, or null. */
	public bq d;
	private int damage;

	public um(int id, int size, int damage) {
		c = id;
		a = size;
		this.damage = damage;
	}

	public um(amj block) {
		this(block.cm, 1, 0);
	}

	public um(amj block, int size) {
		this(block.cm, size, 0);
	}

	public um(amj block, int size, int damage) {
		this(block.cm, size, damage);
	}

	public um(uk item) {
		this(item.cg, 1, 0);
	}

	public um(uk item, int size) {
		this(item.cg, size, 0);
	}

	public um(uk item, int size, int damage) {
		this(item.cg, size, damage);
	}

	public uk b() {
		return uk.itemsList[c];
	}

	public int j() {
		return damage;
	}

	public void setItemDamage(int damage) {
		this.damage = damage;
	}

	/** Icon index of this stack's damage. */
	public int c() {
		// Looks the icon up by damage alone, unlike the game, which hands the item the whole stack
		// so the item can choose its icon from it.
		return b().b(damage);
	}

	/** Largest stack size. */
	public int d() {
		return b().getItemStackLimit();
	}

	public boolean getHasSubtypes() {
		return b().getHasSubtypes();
	}

	/** Same item and damage (the extra data is not compared). */
	public boolean a(um other) {
		return other != null && c == other.c && damage == other.damage;
	}

	public um l() {
		um copy = new um(c, a, damage);
		if (d != null) {
			copy.d = d.b();
		}
		return copy;
	}

	/** Takes n items off into a new stack. */
	public um a(int n) {
		um part = new um(c, n, damage);
		if (d != null) {
			part.d = d.b();
		}
		a -= n;
		return part;
	}

	public boolean o() {
		return d != null;
	}

	public bq p() {
		return d;
	}

	public void d(bq tag) {
		d = tag;
	}

	public bq b(bq tag) {
		tag.a("id", c);
		tag.a("Count", (byte) a);
		tag.a("Damage", damage);
		if (d != null) {
			tag.a("tag", d);
		}
		return tag;
	}

	/** Reads a stack back; null when its item no longer exists. */
	public static um a(bq tag) {
		um stack = new um(tag.e("id"), tag.c("Count"), tag.e("Damage"));
		if (tag.b("tag")) {
			stack.d = tag.l("tag");
		}
		return stack.c >= 0 && stack.c < uk.itemsList.length && stack.b() != null ? stack : null;
	}

	public um copy() {
		return l();
	}

	public uk getItem() {
		return b();
	}

	public int getItemDamage() {
		return j();
	}

	public boolean isItemEqual(um other) {
		return a(other);
	}

	public um splitStack(int n) {
		return a(n);
	}

	public void setTagCompound(bq tag) {
		d(tag);
	}

	public bq writeToNBT(bq tag) {
		return b(tag);
	}

	public static um loadItemStackFromNBT(bq tag) {
		return a(tag);
	}
}
