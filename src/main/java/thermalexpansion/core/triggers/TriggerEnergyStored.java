/*
 * Exposes four gate conditions on a neighbouring power receptor's stored energy: empty, non-empty,
 * below capacity and at capacity. Each instance holds one State, and that state picks the
 * description, the icon index and the test run in isTriggerActive.
 */
package thermalexpansion.core.triggers;

import buildcraft.api.gates.ITriggerParameter;
import buildcraft.api.gates.Trigger;
import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import unnamed.anq;

public class TriggerEnergyStored extends Trigger {

	public enum State {

		Empty, Contains, Space, Full
	}

	public State state;

	public TriggerEnergyStored(int id, State state) {

		super(id);
		this.state = state;
	}

	@Override
	public int getIndexInTexture() {

		// The icon slot equals the enum position, so Empty to Full use slots 0 to 3 of the texture
		// sheet; reordering the enum moves the icons.
		return state.ordinal();
	}

	@Override
	public boolean hasParameter() {

		return state == State.Contains || state == State.Space ? true : false;
	}

	@Override
	public String getDescription() {

		switch (state) {
		case Empty:
			return "No Energy";
		case Contains:
			return "Energy Stored";
		case Space:
			return "Can Store Energy";
		default:
			return "Full Energy";
		}
	}

	@Override
	public boolean isTriggerActive(anq tile, ITriggerParameter parameter) {

		// Tiles that are not power receptors, or that have no provider, never activate the
		// trigger.
		if (tile instanceof IPowerReceptor) {
			IPowerProvider powerProvider = ((IPowerReceptor) tile).getPowerProvider();

			if (powerProvider == null) {
				return false;
			}

			switch (state) {
			case Empty:
				// These are exact float comparisons. Empty needs exactly 0 and Full needs stored
				// equal to the maximum, so 999.9 of 1000 is neither Empty nor Full but passes
				// Space and Contains.
				if (powerProvider.getEnergyStored() == 0.0F) {
					return true;
				}
				return false;
			case Contains:
				if (powerProvider.getEnergyStored() != 0.0F) {
					return true;
				}
				return false;
			case Space:
				if (powerProvider.getEnergyStored() < powerProvider.getMaxEnergyStored()) {
					return true;
				}
				return false;
			case Full:
				if (powerProvider.getEnergyStored() == powerProvider.getMaxEnergyStored()) {
					return true;
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public String getTextureFile() {

		return "/thermalexpansion/gfx/gui/triggers.png";
	}
}
