// Stand-in for the game's NBT list tag (the game's code keeps compounds in it).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class by {

	/**
	 * Holds compounds only; the game's list takes any tag type.
	 */
	private final List<bq> tags = new ArrayList<bq>();

	public void a(bq tag) {
		tags.add(tag);
	}

	public bq b(int i) {
		return tags.get(i);
	}

	public int c() {
		return tags.size();
	}

	/** Deep copy. */
	public by copy() {
		by copy = new by();
		for (bq tag : tags) {
			copy.tags.add(tag.b());
		}
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof by && ((by) o).tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.size();
	}

	public void appendTag(bq tag) {
		a(tag);
	}

	public bq tagAt(int i) {
		return b(i);
	}

	public int tagCount() {
		return c();
	}
}
