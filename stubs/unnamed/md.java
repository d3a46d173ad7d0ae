// Stand-in for the game's living entity.
package unnamed;

public class md extends lq {

	public md(xv world) {
		super(world);
	}
}
