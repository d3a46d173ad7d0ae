/*
 * Defines one block id that stands for several machines, told apart by a metadata equal to a
 * Machines ordinal. createNewTileEntity maps that metadata to its tile class. Placement sets the
 * tile's facing from the placer's yaw. The world-aware icon lookup asks the tile for its texture
 * on each side. The static enable array, indexed by the same ordinal, decides which variants the
 * creative list shows.
 */
package thermalexpansion.factory.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.PropsFactory.Machines;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFiller;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TileMachine;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileWaterGen;

import unnamed.amj;
import unnamed.agb;
import unnamed.anq;
import unnamed.MathHelper;
import unnamed.md;
import unnamed.th;
import unnamed.um;
import unnamed.xv;
import unnamed.yf;

public class BlockMachine extends BlockTERoot {

	/**
	 * Sized from Machines.values(), so each ordinal has a flag; every flag starts false.
	 */
	public static boolean[] enable = new boolean[Machines.values().length];

	public BlockMachine(int id) {

		super(id, agb.iron);
		setHardness(15.0F);
		setResistance(25.0F);
		setStepSound(amj.soundMetalFootstep);
		setTextureFile(PropsCore.textureBlocks);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	public anq createNewTileEntity(xv world, int metadata) {

		if (metadata == Machines.FURNACE.ordinal()) {
			return new TileFurnace();
		} else if (metadata == Machines.PULVERIZER.ordinal()) {
			return new TilePulverizer();
		} else if (metadata == Machines.SAWMILL.ordinal()) {
			return new TileSawmill();
		} else if (metadata == Machines.SMELTER.ordinal()) {
			return new TileSmelter();
		} else if (metadata == Machines.CRUCIBLE.ordinal()) {
			return new TileCrucible();
		} else if (metadata == Machines.FILLER.ordinal()) {
			return new TileFiller();
		} else if (metadata == Machines.ICE_GEN.ordinal()) {
			return new TileIceGen();
		} else if (metadata == Machines.ROCK_GEN.ordinal()) {
			return new TileRockGen();
		} else if (metadata == Machines.WATER_GEN.ordinal()) {
			return new TileWaterGen();
		}
		// Metadata that matches none of the listed machines yields null.
		return null;
	}

	public void a(int itemId, th tab, List list) {

		// Item damage i is the Machines ordinal, so disabled machines are skipped without shifting
		// the others.
		for (int i = 0; i < Machines.values().length; i++) {
			if (enable[i]) {
				list.add(new um(itemId, 1, i));
			}
		}
	}

	@Override
	public void a(xv world, int x, int y, int z, md living) {

		TileMachine tile = (TileMachine) world.getTileEntity(x, y, z);
		// Yaw becomes one of four quarter turns: yaw 90 gives floor(1.5)=1, and yaw -90 gives
		// floor(-0.5)=-1, which & 3 turns into 3.
		int quadrant = MathHelper.floor(living.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;

		// Quadrants 0, 1, 2 and 3 map to facings 2, 5, 3 and 4; the & 3 above rules out any other
		// case.
		switch (quadrant) {
			case 0:
				tile.setFacing(2);
				break;
			case 1:
				tile.setFacing(5);
				break;
			case 2:
				tile.setFacing(3);
				break;
			case 3:
				tile.setFacing(4);
				break;
		}
	}

	public int getIcon(yf world, int x, int y, int z, int side) {

		// The per-side texture comes from the tile, so facing set at placement changes the icon in
		// the world.
		TileMachine tile = (TileMachine) world.getTileEntity(x, y, z);

		return tile.getBlockTexture(side);
	}

	@Override
	public int a(int side, int metadata) {

		// Without a world, side 0 uses index 0 and side 1 uses 16. Side 3 uses MACHINE_TEX_ID plus
		// metadata, so metadata 2 gives MACHINE_TEX_ID+2. Every other side uses 32.
		if (side == 0) {
			return 0;
		} else if (side == 1) {
			return 16;
		} else if (side != 3) {
			return 32;
		}
		return PropsFactory.MACHINE_TEX_ID + metadata;
	}

}
