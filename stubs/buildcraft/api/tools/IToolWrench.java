// Stand-in for BuildCraft's wrench item.
package buildcraft.api.tools;

import unnamed.qx;

public interface IToolWrench {

	boolean canWrench(qx player, int x, int y, int z);

	void wrenchUsed(qx player, int x, int y, int z);
}
