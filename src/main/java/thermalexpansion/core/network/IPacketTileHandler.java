package thermalexpansion.core.network;

/**
 * Tiles that take a PacketTile addressed to their coordinates.
 */
public interface IPacketTileHandler {

  /**
   * Sender and tile must agree on what each payload slot holds.
   */
  public void handleTilePacket(PacketTile packet);

}
