// Stand-in for the turtle mod's upgrade.
package dan200.turtle.api;

import unnamed.um;

public interface ITurtleUpgrade {

	int getUpgradeID();

	String getAdjective();

	TurtleUpgradeType getType();

	um getCraftingItem();

	boolean isSecret();

	String getIconTexture(ITurtleAccess turtle, TurtleSide side);

	int getIconIndex(ITurtleAccess turtle, TurtleSide side);

	ITurtlePeripheral createPeripheral(ITurtleAccess turtle, TurtleSide side);

	boolean useTool(ITurtleAccess turtle, TurtleSide side, TurtleVerb verb, int dir);
}
