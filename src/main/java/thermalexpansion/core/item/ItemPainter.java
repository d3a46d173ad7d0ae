/*
 * Lets a player copy a texture from a block and apply it to a paintable tile. On use, a tile
 * implementing IPaintableTile receives the held texture file and index on the clicked side.
 * Clicking anything else rewrites the held stack's tag with the file and index that the clicked
 * block reports for that side. Picking and painting therefore share only the "texture.file" and
 * "texture.index" keys of the stack's tag.
 */
package thermalexpansion.core.item;

import thermalexpansion.api.core.IPaintableTile;
import thermalexpansion.api.core.SidedTexture;

import unnamed.amj;
import unnamed.anq;
import unnamed.bq;
import unnamed.qx;
import unnamed.um;
import unnamed.xv;

public class ItemPainter extends ItemTE {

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
    // The value read from the world at the clicked position indexes amj.p directly, so it must be
    // a valid slot of that array.
    amj theBlock = amj.p[block];
    // The picked texture is kept in the painter's own tag, so each painter paints with its own pick.
    SidedTexture heldTexture = pstack.d == null ? null : new SidedTexture(pstack.d.i("texture.file"), pstack.d.e("texture.index"));
    // Painting is checked first, so a paintable tile is never a texture source; clicking one only
    // applies the held texture.
    if (theTile instanceof IPaintableTile) {
      if (heldTexture == null) {
        player.a("You need to select a texture before you can paint it!");
        return true;
      } else {
        ((IPaintableTile) theTile).setSideTexture(heldTexture.myTexture, heldTexture.myIndex, side);
      }
    } else {
      // A new bq replaces the stack's tag object, so a second pick overwrites the first along with
      // any other keys the old tag held.
      pstack.d = new bq();
      pstack.d.a("texture.file", theBlock.getTextureFile());
      // The index is asked for with the clicked side and the world.h value at that spot, so
      // picking different faces of one block can store different indices.
      pstack.d.a("texture.index", theBlock.a(side, world.h(x, y, z)));
      player.a("Texture Picked!");
    }

    // Every branch reports true, including the painted and picked cases.
    return true;
  }

}
