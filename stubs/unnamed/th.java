// Stand-in for the game's creative inventory tab.
package unnamed;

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
}
