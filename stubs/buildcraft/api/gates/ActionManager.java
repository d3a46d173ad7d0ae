// Stand-in for BuildCraft's registry of gate triggers and trigger providers.
package buildcraft.api.gates;

import java.util.LinkedList;
import java.util.List;

import unnamed.amj;
import unnamed.anq;

public class ActionManager {

	public static Trigger[] triggers = new Trigger[1024];
	public static List<ITriggerProvider> triggerProviders = new LinkedList<ITriggerProvider>();

	public static void registerTriggerProvider(ITriggerProvider provider) {

		if (provider != null && !triggerProviders.contains(provider)) {
			triggerProviders.add(provider);
		}
	}

	/** The triggers every provider offers for a gate next to this block. */
	public static LinkedList<Trigger> getNeighborTriggers(amj block, anq tile) {

		LinkedList<Trigger> result = new LinkedList<Trigger>();
		for (ITriggerProvider provider : triggerProviders) {
			LinkedList triggers = provider.getNeighborTriggers(block, tile);
			if (triggers != null) {
				for (Object trigger : triggers) {
					if (!result.contains(trigger)) {
						result.add((Trigger) trigger);
					}
				}
			}
		}
		return result;
	}
}
