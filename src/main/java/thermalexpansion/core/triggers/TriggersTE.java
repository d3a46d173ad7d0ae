/*
 * Supplies the four energy triggers to gates through one shared provider that builds them once and
 * hands the same instances to every powered neighbour. Trigger ids come from the counter in Utils,
 * so the order of creation in the static block fixes which trigger gets which id.
 */
package thermalexpansion.core.triggers;

import buildcraft.api.gates.ITriggerProvider;
import buildcraft.api.gates.Trigger;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.transport.IPipe;

import java.util.LinkedList;

import thermalexpansion.core.utils.Utils;

import unnamed.amj;
import unnamed.anq;

public class TriggersTE implements ITriggerProvider {

	public static TriggersTE instance = new TriggersTE();

	public static Trigger triggerEmptyEnergy;

	public static Trigger triggerContainsEnergy;

	public static Trigger triggerSpaceEnergy;

	public static Trigger triggerFullEnergy;

	static {
		// Each call takes the next id; if nothing else has drawn ids first, these four get 901 to
		// 904.
		triggerEmptyEnergy = new TriggerEnergyStored(Utils.getTriggerId(), TriggerEnergyStored.State.Empty);
		triggerContainsEnergy = new TriggerEnergyStored(Utils.getTriggerId(), TriggerEnergyStored.State.Contains);
		triggerSpaceEnergy = new TriggerEnergyStored(Utils.getTriggerId(), TriggerEnergyStored.State.Space);
		triggerFullEnergy = new TriggerEnergyStored(Utils.getTriggerId(), TriggerEnergyStored.State.Full);
	}

	@Override
	public LinkedList getPipeTriggers(IPipe pipe) {

		return null;
	}

	@Override
	public LinkedList getNeighborTriggers(amj block, anq tile) {

		// A fresh list is built on each call. A power receptor gets all four triggers even when
		// its provider is null, and any other tile gets an empty list.
		LinkedList<Trigger> triggers = new LinkedList<Trigger>();

		if (tile instanceof IPowerReceptor) {
			triggers.add(triggerEmptyEnergy);
			triggers.add(triggerContainsEnergy);
			triggers.add(triggerSpaceEnergy);
			triggers.add(triggerFullEnergy);
		}
		return triggers;
	}
}
