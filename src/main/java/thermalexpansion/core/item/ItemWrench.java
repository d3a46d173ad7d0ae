/*
 * Wrench that also reports itself as a crowbar, with canWrench always true and an empty wrenchUsed
 * hook. Work happens in onItemUseFirst: if BlockUtils.canRotate accepts the block at the target,
 * the value read by world.h is passed to one of two BlockUtils rotation helpers and the result is
 * written back with world.c. The helper is chosen by player.ah(). On a client world, the block's
 * sound also plays, at one of two pitches.
 */
package thermalexpansion.core.item;

import buildcraft.api.tools.IToolWrench;

import cpw.mods.fml.client.FMLClientHandler;

import railcraft.common.api.core.items.ICrowbar;

import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;

import unnamed.amj;
import unnamed.qx;
import unnamed.um;
import unnamed.xv;

public class ItemWrench extends ItemTE implements ICrowbar, IToolWrench {

  public ItemWrench(int id) {

    super(id);
    d(1);
  }

  @Override
  public boolean canWrench(qx player, int x, int y, int z) {

    return true;
  }

  @Override
  public boolean n_() {

    return true;
  }

  /**
   * This use path reports true for any block.
   */
  @Override
  public boolean a(um pstack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {

    return true;
  }

  @Override
  public boolean onItemUseFirst(um pstack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {

    int block = world.a(x, y, z);
    if (BlockUtils.canRotate(block)) {
      int meta = world.h(x, y, z);
      // player.ah() chooses the alternate rotation helper, which plays its sound at pitch 0.6
      // instead of 0.8.
      if (player.ah()) {
        world.c(x, y, z, BlockUtils.rotateVanillaBlockAlt(world, block, meta, x, y, z));
        if (Utils.isClientWorld(world)) {
          String soundName = amj.p[block].cz.b();
          FMLClientHandler.instance().getClient().A.a(soundName, 1.0F, 0.6F);
          // A client world returns false right after the sound, while a server world reaches the
          // true below.
          return false;
        }
      } else {
        world.c(x, y, z, BlockUtils.rotateVanillaBlock(world, block, meta, x, y, z));
        if (Utils.isClientWorld(world)) {
          String soundName = amj.p[block].cz.b();
          FMLClientHandler.instance().getClient().A.a(soundName, 1.0F, 0.8F);
          return false;
        }
      }
      return true;
    }
    // A block that canRotate rejects is left untouched and reports false.
    return false;
  }

  @Override
  public void wrenchUsed(qx player, int x, int y, int z) {

  }

}
