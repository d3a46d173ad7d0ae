// Stand-in for the action a turtle asks of its tool; the upgrades read the ordinal (1 attack, 2 dig).
package dan200.turtle.api;

public enum TurtleVerb {

	Use, Attack, Dig
}
