package thermalexpansion.core;

import unnamed.qx;

/**
 * Server-side defaults; the client proxy adds the rendering.
 */
public class ProxyCore {

	/**
	 * These are no-op defaults; side-specific subclasses override what they need.
	 */
	public void registerGuiInformation() {

	}

	public void registerRenderInformation() {

	}

	public void registerTickHandlers() {

	}

	/**
	 * The host keeps no list of server operators, so on a dedicated server nobody counts as one.
	 */
	public boolean isOp(qx player) {

		return false;
	}

}
