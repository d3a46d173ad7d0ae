/*
 * Decodes incoming payloads laid out as PacketTE.getPacket writes them: an id byte, a type byte,
 * then packet-specific data. Type 0 is read as a PacketTile, and when its target tile exists in
 * the sender's world and implements IPacketTileHandler, the tile handles it. Other types are
 * ignored.
 */
package thermalexpansion.core.network;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import unnamed.anq;
import unnamed.ce;
import unnamed.dj;
import unnamed.iq;
import unnamed.qx;
import unnamed.xv;

public class PacketHandler implements IPacketHandler {

  /**
   * Static counter; the pre-increment makes the first id handed out 1.
   */
  private static int packetIdCounter = 0;

  public static int getAvailablePacketId() {

    return ++packetIdCounter;
  }

  @Override
  public void onPacketData(ce manager, dj packet, Player player) {

    DataInputStream data = new DataInputStream(new ByteArrayInputStream(packet.c));

    try {
      // read() yields 0–255 (or -1 at end), matching the low byte that writeByte stored; an id of
      // 257 arrives as 1.
      int id = data.read();
      int type = data.read();

      switch (type) {
      case 0:
        // Only an iq sender is passed on; any other sender gives PacketTile a null player.
        PacketTile tilePacket = new PacketTile(id, player instanceof iq ? (iq) player : null);
        tilePacket.readData(data);
        xv world = ((qx) player).p;

        // A packet whose target is missing is dropped without error.
        if (!tilePacket.targetExists(world)) {
          return;
        }
        anq tile = tilePacket.getTarget(world);
        if (tile instanceof IPacketTileHandler) {
          ((IPacketTileHandler) tile).handleTilePacket(tilePacket);
        }
        break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
