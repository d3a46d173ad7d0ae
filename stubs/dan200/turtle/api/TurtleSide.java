// Stand-in for the side of a turtle an upgrade sits on.
package dan200.turtle.api;

public enum TurtleSide {

	Left, Right
}
