/*
 * Defines a fireproof-cloth block with sixteen metadata variants, each listed in creative and
 * returned unchanged by b, whose textures are taken from amj.cloth for the same side and metadata.
 */
package thermalexpansion.factory.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;

import unnamed.amj;
import unnamed.th;
import unnamed.um;

public class BlockRockwool extends amj {

	public BlockRockwool(int id) {

		super(id, ThermalExpansion.clothFireproof);
		setHardness(0.8F);
		setResistance(10.0F);
		setStepSound(amj.soundClothFootstep);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	public void a(int itemId, th tab, List list) {

		for (int i = 0; i < 16; i++) {
			list.add(new um(itemId, 1, i));
		}
	}

	public int b(int metadata) {

		return metadata;
	}
	
	@Override
	public int a(int side, int metadata) {

		return amj.cloth.getIcon(side, metadata);
	}

}
