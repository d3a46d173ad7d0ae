/*
 * The engine block. Metadata is the Engines ordinal and picks the tile type: steam or magmatic. A
 * wrench click repairs a shut-down engine, placement sets the starting facing, and shut-down
 * engines emit smoke.
 */
package thermalexpansion.energy.block;

import java.util.List;
import java.util.Random;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.PropsEnergy;
import thermalexpansion.energy.ProxyEnergy;
import thermalexpansion.energy.tileentity.TileEngine;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineSteam;

import unnamed.th;
import unnamed.md;
import unnamed.qx;
import unnamed.um;
import unnamed.agb;
import unnamed.anq;
import unnamed.xv;

public class BlockEngine extends BlockTERoot {

    /**
     * Indexed by Engines ordinal; only enabled types are listed in the creative tab.
     */
    public static boolean[] enable = new boolean[PropsEnergy.Engines.values().length];

    public BlockEngine(int i) {

        super(i, agb.iron);

        setHardness(0.5F);
        setCreativeTab(ThermalExpansion.tabTE);
    }

    @Override
    public anq createNewTileEntity(xv world, int metadata) {

        if (metadata == PropsEnergy.Engines.STEAM.ordinal()) {
            return new TileEngineSteam();
        } else if (metadata == PropsEnergy.Engines.MAGMATIC.ordinal()) {
            return new TileEngineMagmatic();
        }
        // Metadata outside the enum gets no tile entity.
        return null;
    }

    @Override
    public void a(int blockId, th tab, List list) {

        for (int i = 0; i < PropsEnergy.Engines.values().length; i++) {
            if (enable[i]) {
                // Item damage equals the ordinal, which ItemBlockEngine passes through as
                // placement metadata.
                list.add(new um(blockId, 1, i));
            }
        }
    }

    @Override
    public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {

        // The wrench-repair path runs only when not sneaking and only on a shut-down engine;
        // otherwise BlockTERoot handles the click.
        if (!player.isSneaking() && Utils.isHoldingWrench(player)) {
            TileEngine tile = (TileEngine)world.getBlockTileEntity(x, y, z);

            if (tile.isShutdown) {
                return tile.repairEngine();
            }
        }
        return super.a(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    @Override
    public void a(xv world, int x, int y, int z, md living) {

        TileEngine tile = (TileEngine)world.getBlockTileEntity(x, y, z);

        // Facing is set to 1 first so rotateBlock always starts from the same orientation.
        tile.setFacing(1);
        tile.rotateBlock();
    }

    @Override
    public int d() {

        return ProxyEnergy.modelEngine;
    }

    @Override
    public boolean c() {

        return false;
    }

    @Override
    public boolean b() {

        return false;
    }

    @Override
    public void randomDisplayTick(xv world, int x, int y, int z, Random random) {

        // The cast assumes a TileEngine is present at this position.
        TileEngine tile = (TileEngine)world.getBlockTileEntity(x, y, z);

        if (tile.isShutdown) {
            float centerX = x + 0.5F;
            float baseY = y + 0.0F + random.nextFloat() * 6.0F / 16.0F;
            float centerZ = z + 0.5F;
            // 0.52 from the center puts the smoke just past the block's faces. Smoke comes out on
            // the -X, +X and -Z sides, within the lowest 6/16 of the block, offset by up to 0.3
            // along each face.
            float spread = 0.52F;
            float jitter = random.nextFloat() * 0.6F - 0.3F;

            world.spawnParticle("smoke", centerX - spread, baseY, centerZ + jitter, 0.0D, 0.0D, 0.0D);
            world.spawnParticle("smoke", centerX + spread, baseY, centerZ + jitter, 0.0D, 0.0D, 0.0D);
            world.spawnParticle("smoke", centerX + jitter, baseY, centerZ - spread, 0.0D, 0.0D, 0.0D);
        }
    }

}
