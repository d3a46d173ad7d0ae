/*
 * Static helpers for sending an eg packet to one player, to the players near a point or tile, or
 * to the server.
 */
package thermalexpansion.core.network;

import cpw.mods.fml.client.FMLClientHandler;

import thermalexpansion.core.utils.Utils;

import unnamed.anq;
import unnamed.eg;
import unnamed.iq;
import unnamed.qx;
import unnamed.xv;

public class PacketUtils {

  /**
   * The player must be an iq, or the cast throws.
   */
  public static void sendToPlayer(qx entityPlayer, eg packet) {

    iq player = (iq) entityPlayer;
    player.a.b(packet);
  }

  public static void sendToPlayers(eg packet, xv world, int x, int y, int z, int maxDistance) {

    if (packet == null) {
      return;
    }
    // Every element of world.h is cast to iq.
    for (int i = 0; i < world.h.size(); i++) {
      iq player = (iq) world.h.get(i);
      // Distance is checked per axis, so the range is a cube: a player offset by 150 on every axis
      // is still in range for 192.
      if (Math.abs(player.t - x) > maxDistance || Math.abs(player.u - y) > maxDistance || Math.abs(player.v - z) > maxDistance) {
        continue;
      }
      player.a.b(packet);
    }
  }

  public static void sendToPlayers(eg packet, anq theTile) {

    // Only a server world sends; elsewhere the call does nothing.
    if (Utils.isServerWorld(theTile.k)) {
      sendToPlayers(packet, theTile.k, theTile.l, theTile.m, theTile.n, 192);
    }
  }

  public static void sendToServer(eg packet) {

    // A null packet is ignored here and in the area send.
    if (packet == null) {
      return;
    }
    FMLClientHandler.instance().getClient().r().c(packet);
  }

}
