/*
 * Declares one ore block whose variants are chosen by metadata, one per PropsCore.Ores value. The
 * constructor sets Forge pickaxe harvest levels per variant, and the listing method adds only the
 * variants whose enable flag is true.
 */
package thermalexpansion.core.block;

import java.util.List;

import net.minecraftforge.common.MinecraftForge;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;

import unnamed.agb;
import unnamed.amj;
import unnamed.th;
import unnamed.um;

public class BlockOre extends amj {

	/**
	 * Indexed by Ores ordinal and false by default, so a variant is listed only after its flag is
	 * set to true.
	 */
	public static boolean[] enable = new boolean[PropsCore.Ores.values().length];

   public BlockOre(int i) {
      super(i, agb.e);
      c(3.0F);
      b(5.0F);
      a(h);
      setTextureFile(PropsCore.textureBlocks);
      a(ThermalExpansion.tabTE);
      // Metadata 0 and 1 need pickaxe level 1, while 2 and 3 need level 2; no other metadata gets
      // a level here.
      MinecraftForge.setBlockHarvestLevel(this, 0, "pickaxe", 1);
      MinecraftForge.setBlockHarvestLevel(this, 1, "pickaxe", 1);
      MinecraftForge.setBlockHarvestLevel(this, 2, "pickaxe", 2);
      MinecraftForge.setBlockHarvestLevel(this, 3, "pickaxe", 2);
      cl = 240;
   }
   
   public void a(int itemID, th tab, List list) {

	   for (int i = 0; i < PropsCore.Ores.values().length; i++) {
		   if (enable[i]) {
			   list.add(new um(itemID, 1, i));
		   }
	   }
   }

   public int b(int i) {

	   return i;
   }

   @Override
   public int a(int side, int metadata) {

	   // Side is ignored, so metadata 3 gives 240 + 3 = 243.
	   return cl + metadata;
   }

}
