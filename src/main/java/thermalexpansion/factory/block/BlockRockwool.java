package thermalexpansion.factory.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;

import unnamed.Block;
import unnamed.CreativeTabs;
import unnamed.ItemStack;

public class BlockRockwool extends Block {

	public BlockRockwool(int id) {

		// The fireproof cloth material comes from the mod rather than the base game.
		super(id, ThermalExpansion.clothFireproof);
		setHardness(0.8F);
		setResistance(10.0F);
		setStepSound(Block.soundClothFootstep);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	public void getSubBlocks(int itemId, CreativeTabs tab, List list) {

		// One entry for each of the 16 metadata values, matching the 16 dye colours.
		for (int i = 0; i < 16; i++) {
			list.add(new ItemStack(itemId, 1, i));
		}
	}

	public int damageDropped(int metadata) {

		return metadata;
	}
	
	@Override
	public int getIcon(int side, int metadata) {

		// Icons are borrowed from vanilla wool, so each metadata looks like the wool of the same
		// colour.
		return Block.cloth.getIcon(side, metadata);
	}

}
