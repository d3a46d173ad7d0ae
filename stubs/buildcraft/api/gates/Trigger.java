// Stand-in for BuildCraft's gate trigger, registered by id.
package buildcraft.api.gates;

import unnamed.anq;

public abstract class Trigger {

	public Trigger(int id) {

		ActionManager.triggers[id] = this;
	}

	public abstract int getIndexInTexture();

	public abstract String getTextureFile();

	public abstract boolean hasParameter();

	public abstract String getDescription();

	public abstract boolean isTriggerActive(anq tile, ITriggerParameter parameter);
}
