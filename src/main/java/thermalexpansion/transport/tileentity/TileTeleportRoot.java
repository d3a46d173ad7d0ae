/*
 * Holds the state and network handling shared by the energy, item and liquid teleports: frequency,
 * owner, flags and the two round-robin trackers the subclasses use to choose their next remote and
 * adjacent target. Static ids filled through setPacketId tag the four packet kinds built and read
 * here. A client changes settings by sending a frequency or tile-info packet to the server.
 * handleTilePacket checks that the sender is the owner or an operator, updates the fields and
 * TeleportRegistry, and sends the new state back to players. Loading NBT adds the tile to the
 * registry, and chunk unload removes it.
 */
package thermalexpansion.transport.tileentity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.Property;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PropsTransport;
import thermalexpansion.transport.TeleportRegistry;

import unnamed.bq;
import unnamed.eg;
import unnamed.iq;
import unnamed.qx;

public abstract class TileTeleportRoot extends TileTERoot implements IPacketTileHandler {

	public int myFreq = 0;
	/**
	 * Stays null until setOwnerName or NBT loading gives it a value.
	 */
	public String myOwner = null;
	public String myType = "base";

	public boolean isActive = false;
	public boolean isOutput = false;
	public boolean isPublic = false;
	public boolean isRegistered = false;

	/**
	 * Side index from 0 to 5 where the next adjacent pass starts.
	 */
	public int outputTrackerAdjacent;
	/**
	 * Index into the valid-outputs list where the next remote pass starts; it goes back to 0 past
	 * the last entry.
	 */
	public int outputTrackerRemote;

	public TileTeleportRoot(String type) {

		myType = type;
	}

	public static int guiId = 0;

	/**
	 * Indexed by TeleportPacket ordinal, with one slot per packet kind this class builds.
	 */
	public static int[] packetIds = new int[4];

	public static boolean setGuiId(int id) {

		// Only the first non-zero id is kept, and later calls return false.
		if (guiId != 0) {
			return false;
		}
		guiId = id;
		return true;
	}

	public static boolean setPacketId(PropsTransport.TeleportPacket type, int id) {

		// Zero is refused, so a zero slot means no id has been set; a later non-zero id
		// overwrites.
		if (id == 0) {
			return false;
		}
		packetIds[type.ordinal()] = id;
		return true;
	}

	@Override
	public eg l() {

		// Sized for five booleans, one int and one string, at the same indexes handleTilePacket
		// reads back.
		Payload payload = new Payload(5, 0, 1, 0, 1);

		payload.boolPayload[0] = isActive;
		payload.boolPayload[1] = isOutput;
		payload.boolPayload[2] = isPublic;
		payload.boolPayload[3] = redstoneDisable;
		payload.boolPayload[4] = redstoneState;

		payload.intPayload[0] = myFreq;

		payload.stringPayload[0] = myOwner;

		PacketTile packet = new PacketTile(packetIds[PropsTransport.TeleportPacket.DESCRIPTION.ordinal()], l, m, n, payload);
		return packet.getPacket();
	}

	public eg getFrequencyPacket(int theFreq) {

		Payload payload = new Payload(0, 0, 1, 0, 0);

		payload.intPayload[0] = theFreq;

		PacketTile packet = new PacketTile(packetIds[PropsTransport.TeleportPacket.FREQUENCY.ordinal()], l, m, n, payload);
		return packet.getPacket();
	}

	public eg getNameListPacket() {

		// The lookup is owner:type, or _Public_:type for public tiles, in lower case; a public
		// item teleport uses "_public_:item".
		String lookupName = myOwner + ":" + myType;
		if (isPublic) {
			lookupName = "_Public_:" + myType;
		}
		Map curList = (Map) TeleportRegistry.teleportNames.categories.get(lookupName.toLowerCase());

		if (curList != null) {
			// Names are packed in pairs, key at 2i and value at 2i+1, with the pair count in the
			// int slot.
			Payload payload = new Payload(0, 0, 1, 0, curList.size() * 2);
			payload.intPayload[0] = curList.size();

			int i = 0;
			for (Property curProp : (Collection<Property>) curList.values()) {
				payload.stringPayload[i * 2] = curProp.getName();
				payload.stringPayload[i * 2 + 1] = curProp.value;
				i++;
			}
			PacketTile packet = new PacketTile(packetIds[PropsTransport.TeleportPacket.NAMES.ordinal()], l, m, n, payload);
			return packet.getPacket();
		}
		// Without a category the count is 0, so the receiving client ends up with empty name maps.
		Payload payload = new Payload(0, 0, 1, 0, 0);
		payload.intPayload[0] = 0;
		PacketTile packet = new PacketTile(packetIds[PropsTransport.TeleportPacket.NAMES.ordinal()], l, m, n, payload);
		return packet.getPacket();
	}

	public eg getTileInfoPacket(int theFreq, String freqName, String type) {

		Payload payload = new Payload(2, 0, 1, 0, 3);

		payload.boolPayload[0] = isPublic;
		payload.boolPayload[1] = isOutput;

		payload.intPayload[0] = theFreq;

		payload.stringPayload[0] = freqName;
		// Slots 1 and 2 are the category and key the handler uses to find the name entry; slot 0
		// is the new name.
		payload.stringPayload[1] = (isPublic ? "_Public_" : myOwner) + ":" + type;
		payload.stringPayload[2] = String.valueOf(theFreq);

		PacketTile packet = new PacketTile(packetIds[PropsTransport.TeleportPacket.TILE_INFO.ordinal()], l, m, n, payload);
		return packet.getPacket();
	}

	public void setFrequency(int theFreq) {

		// Only a client sends; on the server this does nothing.
		if (Utils.isClientWorld(k)) {
			PacketUtils.sendToServer(getFrequencyPacket(theFreq));
		}
	}

	public void setTileInfo(int theFreq, String freqName, String type) {

		if (Utils.isClientWorld(k)) {
			PacketUtils.sendToServer(getTileInfoPacket(theFreq, freqName, type));
		}
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		// Kept before any change so TeleportRegistry.updateTile receives the previous frequency.
		int oldFreq = myFreq;

		int id = packet.getPacketId();

		// The server takes a client's changes only from the teleport's owner or an operator.
		if (Utils.isServerWorld(k) && !(myOwner.equalsIgnoreCase(packet.thePlayer.bQ) || ThermalExpansion.proxy.isOp(packet.thePlayer))) {
			return;
		}

		if (id == packetIds[PropsTransport.TeleportPacket.DESCRIPTION.ordinal()]) {
			redstoneDisable = packet.payload.boolPayload[3];
			redstoneState = packet.payload.boolPayload[4];

			// From a client only the redstone settings are taken; frequency, flags and owner
			// change through their own packets.
			if (Utils.isClientWorld(k)) {
				isActive = packet.payload.boolPayload[0];
				isOutput = packet.payload.boolPayload[1];
				isPublic = packet.payload.boolPayload[2];

				myFreq = packet.payload.intPayload[0];

				myOwner = packet.payload.stringPayload[0];
			}
		}

		else if (id == packetIds[PropsTransport.TeleportPacket.FREQUENCY.ordinal()]) {
			// Whoever receives this updates the registry, then relays the packet to players.
			myFreq = packet.payload.intPayload[0];

			TeleportRegistry.updateTile(this, oldFreq);

			PacketUtils.sendToPlayers(packet.getPacket(), this);
		}

		else if (id == packetIds[PropsTransport.TeleportPacket.NAMES.ordinal()]) {
			// Replaces the client's name maps. Entries with an empty value are skipped, and the
			// reversed map goes from name back to key.
			TeleportRegistry.clientTeleportNames = new LinkedHashMap();
			TeleportRegistry.clientTeleportNamesReversed = new LinkedHashMap();

			for (int i = 0; i < packet.payload.intPayload[0]; i++) {
				if (!packet.payload.stringPayload[i * 2 + 1].equals("")) {
					TeleportRegistry.clientTeleportNames.put(packet.payload.stringPayload[i * 2], packet.payload.stringPayload[i * 2 + 1]);
					TeleportRegistry.clientTeleportNamesReversed.put(packet.payload.stringPayload[i * 2 + 1], packet.payload.stringPayload[i * 2]);
				}
			}
			ThermalExpansionTransport.proxy.updateTeleportGui();
		}

		else if (id == packetIds[PropsTransport.TeleportPacket.TILE_INFO.ordinal()]) {

			// Only rename the frequency when the public flag is unchanged; otherwise just toggle the flag
			if (isPublic == packet.payload.boolPayload[0]) {
				isPublic = packet.payload.boolPayload[0];
				isOutput = packet.payload.boolPayload[1];

				myFreq = packet.payload.intPayload[0];

				// Sets the entry under category slot 1 and key slot 2 to the name in slot 0, then
				// saves the names.
				TeleportRegistry.teleportNames.get(packet.payload.stringPayload[1], packet.payload.stringPayload[2], packet.payload.stringPayload[0]).value = packet.payload.stringPayload[0];
				TeleportRegistry.teleportNames.save();
			} else {
				isPublic = packet.payload.boolPayload[0];
			}

			TeleportRegistry.updateTile(this, oldFreq);

			// Players get the new description, and the sender gets a fresh name list for its GUI.
			PacketUtils.sendToPlayers(l(), this);
			packet.thePlayer.a.b(getNameListPacket());
		}
	}

	public abstract List getValidOutputs();

	public abstract void incrementOutputTrackerAdjacent();

	public void incrementOutputTrackerRemote(int max) {

		// With max 2 the tracker goes 0, 1, 2, 0.
		outputTrackerRemote++;

		if (outputTrackerRemote > max) {
			outputTrackerRemote = 0;
		}
	}

	public String b() {

		return null;
	}

	@Override
	public int getLightValue() {

		// An active teleport gives off light level 7.
		return isActive ? 7 : 0;
	}

	/* GUI METHODS */
	public boolean a_(qx player) {

		return true;
	}

	public void onChunkUnload() {

		// Pairs with addUnknown in NBT loading.
		TeleportRegistry.removeUnknown(this);
	}

	@Override
	public boolean openGui(qx player) {

		// Others get a message and no GUI; for the owner or an operator, the name list is sent
		// before the GUI opens so it has names to show.
		if (!(myOwner.equalsIgnoreCase(player.bQ) || ThermalExpansion.proxy.isOp(player))) {
			player.a("This teleport belongs to " + myOwner + "!");
			return false;
		} else {
			((iq) player).a.b(getNameListPacket());
			player.openGui(ThermalExpansionTransport.instance, guiId, k, l, m, n);
			return true;
		}
	}

	public void setOwnerName(String username) {

		myOwner = username;
	}

	/* NBT METHODS */
	@Override
	public void a(bq data) {

		super.a(data);

		// These keys must match the ones written in b(bq).
		myFreq = data.e("myFreq");
		myOwner = data.i("myOwner");

		isActive = data.n("flag.active");
		isPublic = data.n("flag.public");
		isOutput = data.n("flag.output");

		outputTrackerAdjacent = data.e("output.adjacent");
		outputTrackerRemote = data.e("output.remote");

		// Registers only after the fields are read, so the registry gets the loaded frequency and
		// owner.
		TeleportRegistry.addUnknown(this);
	}

	@Override
	public void b(bq data) {

		super.b(data);

		data.a("myFreq", myFreq);
		data.a("myOwner", myOwner);

		data.a("flag.active", isActive);
		data.a("flag.public", isPublic);
		data.a("flag.output", isOutput);

		data.a("output.adjacent", outputTrackerAdjacent);
		data.a("output.remote", outputTrackerRemote);
	}
}
