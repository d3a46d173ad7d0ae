/*
 * Defines a glass-material block with a single creative entry at metadata 0 that a sneaking player
 * holding a wrench can take apart. The activation handler checks sneak and wrench, then calls
 * dismantleBlock on the server only. dismantleBlock clears the position and spawns one item that
 * keeps the old metadata, close to the block centre. quantityDropped returns 0, so dismantleBlock
 * is the route by which an item comes back.
 */
package thermalexpansion.factory.block;

import java.util.List;
import java.util.Random;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.core.IDismantleable;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;

import unnamed.agb;
import unnamed.amj;
import unnamed.px;
import unnamed.qx;
import unnamed.th;
import unnamed.um;
import unnamed.xv;

public class BlockHardenedGlass extends amj implements IDismantleable {

	public BlockHardenedGlass(int id) {

		super(id, agb.glass);
		setHardness(3.0F);
		setResistance(155.0F);
		setStepSound(amj.soundGlassFootstep);
		setTextureFile(PropsCore.textureBlocks);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	public void a(int itemId, th tab, List list) {

		// The bound of 1 lists only metadata 0.
		for (int i = 0; i < 1; i++) {
			list.add(new um(itemId, 1, i));
		}
	}

	@Override
	public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {

		/* WRENCH */
		if (player.isSneaking() && Utils.isHoldingWrench(player)) {

			// Removal and spawning run only on the server, yet true is returned on both sides.
			if (Utils.isServerWorld(world)) {
				dismantleBlock(world, x, y, z, false);
			}
			return true;
		}
		return false;
	}

	public int quantityDropped(Random random) {

		return 0;
	}

	protected boolean b() {

		return true;
	}

	public int b(int metadata) {

		return metadata;
	}

	@Override
	public int a(int side, int metadata) {

		return PropsFactory.GLASS_SPR_ID;
	}
	
	public int getRenderBlockPass(){
		 return 0;
	}
	
    public boolean c()
    {
        return false;
    }
	
	public boolean isBlockNormalCube()
    {
        return false;
    }
	
	@Override
	public um dismantleBlock(xv world, int x, int y, int z, boolean returnBlock) {

		// Metadata must be read before setBlock clears the position, or it would be lost.
		int metadata = world.getBlockMetadata(x, y, z);
		um dropBlock = new um(cm, 1, metadata);
		
		world.setBlock(x, y, z, 0);
		if (dropBlock != null && !returnBlock) {
			float offset = 0.7F;
			// With nextFloat giving 0.5, the offset is 0.5*0.7+0.15 = 0.5, the block centre; other
			// draws scatter around it.
			double offsetX = world.u.nextFloat() * offset + (1.0F - offset) * 0.5D;
			double offsetY = world.u.nextFloat() * offset + (1.0F - offset) * 0.5D;
			double offsetZ = world.u.nextFloat() * offset + (1.0F - offset) * 0.5D;

			px entity = new px(world, x + offsetX, y + offsetY, z + offsetZ, dropBlock);
			entity.c = 10;
			world.spawnEntityInWorld(entity);
		}
		return dropBlock;
	}

	@Override
	public boolean canDismantle(xv world, int x, int y, int z) {

		return true;
	}

}
