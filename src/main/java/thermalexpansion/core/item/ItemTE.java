/*
 * Base item that carries several sub-items under one item id, each keyed by an int number. Each
 * addItem call records a name, icon and rarity for its number and returns a stack of this item
 * with that number. The icon, name and rarity overrides later look the entry up again by that
 * number, or by the stack's j() value. A separate list keeps the order in which numbers were
 * added, and the listing method emits one stack per number in that order unless hide() was called.
 */
package thermalexpansion.core.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import thermalexpansion.api.core.ItemRegistry;
import thermalexpansion.core.utils.Utils;

import unnamed.th;
import unnamed.uk;
import unnamed.um;
import unnamed.uw;

public class ItemTE extends uk {

  /**
   * Per-number data; rarity is later used as an index into uw.values().
   */
  protected class ItemEntry {

    String name;
    int icon;
    int rarity;

    public ItemEntry(String name, int icon, int rarity) {

      this.name = name;
      this.icon = icon;
      this.rarity = rarity;
    }

    public ItemEntry(String name, int icon) {

      this.name = name;
      this.icon = icon;
      // Rarity 0 selects the first uw constant.
      rarity = 0;
    }
  }

  /**
   * Raw map with boxed Integer keys; int arguments are autoboxed, so get(number) and
   * containsKey(number) find the keys put here.
   */
  HashMap itemMap = new HashMap();
  /**
   * HashMap iteration has no fixed order, so this list preserves addition order for the listing
   * method.
   */
  ArrayList itemList = new ArrayList();
  boolean hide;

  public ItemTE(int id) {

    super(id);
    a(true);
    setNoRepair();
    setTextureFile("/thermalexpansion/gfx/item_textures.png");
  }

  /**
   * Unlike the other constructor, this one does not call setNoRepair.
   */
  public ItemTE(int id, String texture) {

    super(id);
    a(true);
    setTextureFile(texture);
  }

  public um addItem(int number, int icon, String name, int rarity) {

    // A number that is already present returns null and leaves the existing entry unchanged.
    if (itemMap.get(number) != null) {
      return null;
    }
    itemMap.put(number, new ItemEntry(name, icon, rarity));
    itemList.add(Integer.valueOf(number));
    // This overload stores the rarity but never calls ItemRegistry.registerItem, unlike the other
    // two overloads.
    return new um(this.cg, 1, number);
  }

  public um addItem(int number, int icon, String name) {

    if (itemMap.get(number) != null) {
      return null;
    }
    itemMap.put(number, new ItemEntry(name, icon, 0));
    itemList.add(Integer.valueOf(number));
    um item = new um(this.cg, 1, number);

    ItemRegistry.registerItem(name, item);
    return item;
  }

  public um addItem(int number, int icon, String name, boolean hideItem) {

    if (itemMap.get(number) != null) {
      return null;
    }
    itemMap.put(number, new ItemEntry(name, icon, 0));
    itemList.add(Integer.valueOf(number));
    um item = new um(this.cg, 1, number);

    // Passing true keeps the entry usable on stacks but leaves it out of ItemRegistry.
    if (!hideItem) {
      ItemRegistry.registerItem(name, item);
    }
    return item;
  }

  public uk hide() {

    hide = true;
    return this;
  }

  public boolean isHidden() {

    return hide;
  }

  @Override
  public int b(int number) {

    // A number that was never added gets icon 0 rather than failing.
    if (itemMap.containsKey(number)) {
      return ((ItemEntry) itemMap.get(number)).icon;
    } else {
      return 0;
    }
  }

  @Override
  public String j(um itemstack) {

    // Localizes the same key that c_ builds.
    return Utils.localize(c_(itemstack));
  }

  @Override
  public String c_(um itemstack) {

    // Joins a() and the entry name with a dot. The stack's j() value must have been added, or the
    // null entry throws on the cast access.
    return a() + "." + ((ItemEntry) itemMap.get(Integer.valueOf(itemstack.j()))).name;
  }

  @Override
  public uw e(um itemstack) {

    // The stored rarity must lie within uw.values(); for example, rarity 3 needs at least four
    // constants.
    return uw.values()[((ItemEntry) itemMap.get(itemstack.j())).rarity];
  }

  /**
   * Adds one stack of count 1 per added number, in addition order, using the caller's itemId;
   * while hidden it adds nothing.
   */
  public void a(int itemId, th tab, List list) {

    if (hide) {
      return;
    }
    for (int i = 0; i < itemList.size(); i++) {
      list.add(new um(itemId, 1, ((Integer) itemList.get(i)).intValue()));
    }
  }

}
