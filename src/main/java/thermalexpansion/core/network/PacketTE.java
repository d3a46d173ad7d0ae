/*
 * Base for this mod's packets. getPacket writes the id and type as single bytes, then lets the
 * subclass write its body, and wraps the bytes in a dj on the "ThermalExpansion" channel. A
 * subclass's readData has to consume fields in the same order writeData wrote them, since the
 * receiver reads the two header bytes itself before handing over the rest.
 */
package thermalexpansion.core.network;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.dj;
import unnamed.eg;

public abstract class PacketTE {

  protected int packetId;
  protected int packetType;
  /**
   * Copied into packet.r when the packet is built.
   */
  protected boolean isChunkDataPacket = false;
  protected String channel = "ThermalExpansion";

  public int getPacketId() {

    return packetId;
  }

  public int getPacketType() {

    return packetType;
  }

  public eg getPacket() {

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream data = new DataOutputStream(bytes);

    try {

      // writeByte keeps only the low 8 bits of the id and type.
      data.writeByte(getPacketId());
      data.writeByte(getPacketType());
      writeData(data);
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    dj packet = new dj();
    packet.a = channel;
    packet.c = bytes.toByteArray();
    // The length field is taken from the finished byte array, so it always matches c.
    packet.b = packet.c.length;
    packet.r = isChunkDataPacket;

    return packet;
  }

  public abstract void readData(DataInputStream data) throws IOException;

  public abstract void writeData(DataOutputStream data) throws IOException;

}
