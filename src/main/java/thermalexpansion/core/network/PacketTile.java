package thermalexpansion.core.network;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.anq;
import unnamed.iq;
import unnamed.xv;

/**
 * Packet type 0: a Payload for the tile at x, y, z. Written as the coordinates, then the payload.
 */
public class PacketTile extends PacketTE {

  int x;
  int y;
  int z;
  public Payload payload;

  /**
   * The sending player when the packet was received on the server, otherwise null.
   */
  public iq thePlayer;

  /**
   * For receiving: the coordinates and payload stay unset until readData.
   */
  public PacketTile(int id, iq player) {

    packetId = id;
    packetType = 0;
    thePlayer = player;
  }

  public PacketTile(int id, int x, int y, int z, Payload payload) {

    packetId = id;
    packetType = 0;
    this.x = x;
    this.y = y;
    this.z = z;
    this.payload = payload;
  }

  public boolean targetExists(xv world) {

    return world.q(x, y, z) != null;
  }

  public anq getTarget(xv world) {

    return world.q(x, y, z);
  }

  @Override
  public void readData(DataInputStream data) throws IOException {

    // Same order as writeData: x, y, z, then the payload.
    x = data.readInt();
    y = data.readInt();
    z = data.readInt();
    payload = new Payload();
    payload.readData(data);
  }

  @Override
  public void writeData(DataOutputStream data) throws IOException {

    data.writeInt(x);
    data.writeInt(y);
    data.writeInt(z);
    // payload must be set before writing; the receiving constructor leaves it null.
    payload.writeData(data);
  }

}
