// Stand-in for the turtle mod's peripheral an upgrade may add.
package dan200.turtle.api;

public interface ITurtlePeripheral {
}
