package thermalexpansion.core.item;

import thermalexpansion.api.core.IPaintableTile;
import thermalexpansion.api.core.SidedTexture;

import unnamed.amj;
import unnamed.anq;
import unnamed.qx;
import unnamed.um;
import unnamed.xv;

public class ItemPainter extends ItemTE {

  public SidedTexture heldTexture = null;

  public ItemPainter(int id) {

    super(id);
    d(1);
  }

  @Override
  public boolean n_() {

    return true;
  }

  @Override
  public boolean onItemUseFirst(um pstack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {

    int block = world.a(x, y, z);
    anq theTile = world.q(x, y, z);
    amj theBlock = amj.p[block];
    if (theTile instanceof IPaintableTile) {
      if (heldTexture == null) {
        player.a("You need to select a texture before you can paint it!");
        return true;
      } else {
        ((IPaintableTile) theTile).setSideTexture(heldTexture.myTexture, heldTexture.myIndex, side);
      }
    } else {
      heldTexture = new SidedTexture(theBlock.getTextureFile(), theBlock.a(side, world.h(x, y, z)));
      player.a("Texture Picked!");
    }

    return true;
  }

}
