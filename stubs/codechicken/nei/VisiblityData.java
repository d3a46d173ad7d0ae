// Stand-in for NEI's record of which parts of its overlay a screen shows.
package codechicken.nei;

public class VisiblityData {

	public boolean showItemPanel = true;
	public boolean showItemSection = true;
}
