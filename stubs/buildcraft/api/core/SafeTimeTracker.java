// Stand-in for BuildCraft's tracker of elapsed world time.
package buildcraft.api.core;

import unnamed.xv;

public class SafeTimeTracker {

	private long lastMark;

	public void markTime(xv world) {

		lastMark = world.G();
	}

	/** True, and marks the time again, once delay ticks have passed since the last mark. */
	public boolean markTimeIfDelay(xv world, int delay) {

		long now = world.G();
		if (now < lastMark) {
			lastMark = now;
		}
		if (now - lastMark >= delay) {
			lastMark = now;
			return true;
		}
		return false;
	}
}
