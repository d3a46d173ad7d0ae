// Stand-in for the turtle as the turtle mod hands it to an upgrade.
package dan200.turtle.api;

import unnamed.aob;
import unnamed.um;
import unnamed.xv;

public interface ITurtleAccess {

	xv getWorld();

	aob getPosition();

	int getFacingDir();

	int getSelectedSlot();

	int getInventorySize();

	um getSlotContents(int slot);

	boolean storeItemStack(um stack);

	boolean dropItemStack(um stack, int dir);

	boolean deployWithItemStack(um stack, int dir);

	boolean attackWithItemStack(um stack, int dir, float damageMultiplier);
}
