// Stand-in for the kind of a turtle upgrade.
package dan200.turtle.api;

public enum TurtleUpgradeType {

	Tool
}
