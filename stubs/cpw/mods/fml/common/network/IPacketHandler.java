// Stand-in for FML's custom packet handler interface.
package cpw.mods.fml.common.network;

import unnamed.ce;
import unnamed.dj;

public interface IPacketHandler {

	void onPacketData(ce manager, dj packet, Player player);
}
