// Stand-in for the game's GL allocation helper (hands out display list ids).
package unnamed;

public class arp {

	private static int next = 1;

	/** First of count new display list ids. */
	public static synchronized int a(int count) {
		// Ids are counted up here without asking GL, which the game does.
		int first = next;
		next += count;
		return first;
	}
}
