// Stand-in for the game's creative inventory tab.
package unnamed;

import java.util.List;

public abstract class th {

	private final String label;

	public th(String label) {
		this.label = label;
	}

	public String b() {
		return label;
	}

	public String c() {
		return bm.a("itemGroup." + b());
	}

	/** The item shown on the tab. */
	public abstract uk d();

	/** What the creative inventory lists on this tab: the sub-items of each item on it (a block's item sits on its block's tab). */
	public void displayAllReleventItems(List list) {
		for (uk item : uk.itemsList) {
			th tab = item instanceof vl ? amj.p[((vl) item).getBlockID()].tab : item == null ? null : item.tab;
			if (tab == this) {
				item.a(item.cg, this, list);
			}
		}
	}
}
