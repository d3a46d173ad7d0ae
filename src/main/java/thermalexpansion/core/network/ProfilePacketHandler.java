/*
 * Measures incoming packet traffic instead of handling it. Payload sizes accumulate in static
 * fields. Once at least five seconds have passed since the last report, it prints elapsed seconds,
 * byte total and KB/s, then resets.
 */
package thermalexpansion.core.network;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import unnamed.ce;
import unnamed.dj;

public class ProfilePacketHandler implements IPacketHandler {

  private static int packetIdCounter = 0;
  /**
   * Starting at 0 makes the first packet print a report at once, using the whole clock value as
   * elapsed time.
   */
  public static long lastPacketTime = 0;
  public static long packetCache = 0;

  /**
   * This counter is separate from PacketHandler's, so both can hand out the same ids.
   */
  public static int getAvailablePacketId() {

    return ++packetIdCounter;
  }

  @Override
  public void onPacketData(ce manager, dj packet, Player player) {

    if (lastPacketTime <= System.currentTimeMillis() - 5000) {
      // Elapsed time is cut to whole seconds: 7300 ms gives 7, and 14336 bytes gives 14336 / 1024
      // / 7 = 2.0 KB/s.
      System.out.println((System.currentTimeMillis() - lastPacketTime) / 1000 + " Seconds: " + packetCache + " - " + packetCache / 1024D
          / ((System.currentTimeMillis() - lastPacketTime) / 1000) + "KB/s");
      packetCache = 0;
      lastPacketTime = System.currentTimeMillis();
    }
    // The packet that triggers a report is counted after the reset, so it starts the next window.
    packetCache += packet.c.length;
  }

}
