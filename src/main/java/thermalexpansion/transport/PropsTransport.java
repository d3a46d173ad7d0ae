/*
 * Shared settings for the transport code: a teleporter GUI texture path, per-type name arrays,
 * transfer limits, teleporter energy values and enums whose ordinals index conduit, teleporter and
 * packet kinds.
 */
package thermalexpansion.transport;

public class PropsTransport {

	public static String pathGuiTeleport = "/thermalexpansion/gfx/gui/teleport/";

	public static final String[] nameConduit = { "energy", "liquid", "item" };
	public static final String[] nameTeleport = { "energy", "liquid", "item" };

	// Liquid values
	public static final int LIQUID_TELEPORT_MAX_TRANSFER = 1000;

	// Energy values
	public static final int ENERGY_TELEPORT_MAX_TRANSFER = 200;

	// Generic defines
	public static final int CONDUIT_GROUPING = 4096;

	/**
	 * Each conduit type starts a block of 4096 values at its ordinal times the grouping: ENERGY
	 * (ordinal 0) gives 0, LIQUID (ordinal 1) gives 4096.
	 */
	public static final int CONDUIT_ENERGY = Conduits.ENERGY.ordinal() * CONDUIT_GROUPING;
	public static final int CONDUIT_LIQUID = Conduits.LIQUID.ordinal() * CONDUIT_GROUPING;

	public static int teleportEnergyLoss = 5;
	public static int teleportMaxEnergy = 100;

	public static enum Conduits {
		ENERGY, LIQUID
	}

	public static enum TeleportPacket {
		DESCRIPTION, FREQUENCY, NAMES, TILE_INFO
	}

	public static enum Teleporters {
		ENERGY, LIQUID, ITEM
	}

}
