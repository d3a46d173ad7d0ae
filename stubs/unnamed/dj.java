// Stand-in for the game's custom payload packet (channel, length, data).
package unnamed;

public class dj extends eg {

	public String a;
	public int b;
	public byte[] c;
}
