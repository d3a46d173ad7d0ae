// Stand-in for the turtle mod's API: keeps upgrades by id.
package dan200.turtle.api;

import java.util.HashMap;
import java.util.Map;

public class TurtleAPI {

	private static final Map<Integer, ITurtleUpgrade> upgrades = new HashMap<Integer, ITurtleUpgrade>();

	public static void registerUpgrade(ITurtleUpgrade upgrade) {

		upgrades.put(upgrade.getUpgradeID(), upgrade);
	}

	public static ITurtleUpgrade getUpgrade(int id) {

		return upgrades.get(id);
	}
}
