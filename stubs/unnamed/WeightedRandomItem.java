// Stand-in for the game's weighted random choice entry.
package unnamed;

public class WeightedRandomItem {

	public int itemWeight;

	public WeightedRandomItem(int weight) {
		itemWeight = weight;
	}
}
