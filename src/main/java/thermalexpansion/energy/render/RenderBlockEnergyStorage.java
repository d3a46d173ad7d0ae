/*
 * Draws an energy storage block as a frame plus an inner cube whose texture shows the charge
 * stage. The frame is one thin slab turned to each of the six faces. The inner cubes are sixteen
 * OpenGL display lists, one per stage, compiled on the first redstone draw and cached for the
 * renderer's lifetime. World rendering scales the tile's stored energy to a stage and passes it to
 * renderRedstone. Item renderers call render and renderRedstone directly with a null world.
 */
package thermalexpansion.energy.render;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.render.RenderBlock;
import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.energy.tileentity.TileEnergyStorage;

import unnamed.anq;
import unnamed.arp;
import unnamed.awt;
import unnamed.axx;
import unnamed.bdm;
import unnamed.xv;

public class RenderBlockEnergyStorage extends bdm {

    static awt model = new awt() {

    };
    static axx frame = new axx(model, 0, 0);

    static {
        frame.b(128, 64);
        frame.a(-8F, -8F, -8F, 16, 3, 16);
        frame.a(8F, 8F, 8F);
    }
    /**
     * Display list ids indexed by stage 0 to 15; null until getDisplayList first runs.
     */
    int[] displayList;

    String texture;

    public RenderBlockEnergyStorage(String texture) {

        this.texture = texture;
    }

    /* DISPLAY LIST */
    private int[] getDisplayList(xv world) {

        // Lists are compiled only once, so the world passed on later calls is ignored.
        if (displayList != null) {
            return displayList;
        }
        int[] d = new int[16];

        RenderBlock block = new RenderBlock();
        block.textureFile = "/thermalexpansion/gfx/liquid_textures.png";
        // The inner cube is inset 0.15 of a block from every side.
        block.minX = 0.15D;
        block.minY = 0.15D;
        block.minZ = 0.15D;
        block.maxX = 0.85D;
        block.maxY = 0.85D;
        block.maxZ = 0.85D;

        for (int i = 0; i < 16; i++) {
            d[i] = arp.a(1);

            // In GL_COMPILE mode each list is recorded but not drawn while it is built.
            GL11.glNewList(d[i], GL11.GL_COMPILE);
            // Stage i takes texture index i of the liquid item, so each charge stage looks
            // different.
            block.texture = BlockUtils.getBlockOrItemTexture(ThermalExpansion.itemLiquid.cg, i);
            RenderUtils.renderBlock(block, world, 0, 0, 0, false, true);
            GL11.glEndList();
        }
        displayList = d;
        return displayList;
    }

    /* RENDERING */
    public void render(double x, double y, double z) {

        GL11.glPushMatrix();

        GL11.glTranslated(x, y, z);

        ForgeHooksClient.bindTexture(texture, 0);

        // The single slab is rotated into each of the six orientations in turn, drawing one panel
        // per face.
        for (int i = 0; i < 6; i++) {
            frame.f = RenderUtils.angleBaseYNeg[i][0];
            frame.g = RenderUtils.angleBaseYNeg[i][1];
            frame.h = RenderUtils.angleBaseYNeg[i][2];
            frame.a(0.0625F);
        }

        GL11.glPopMatrix();
    }

    public void renderRedstone(int stage, xv world, double x, double y, double z) {

        // Stages outside 0 to 15 draw nothing rather than indexing past the list array.
        if (stage < 0 || stage >= 16) {
            return;
        }
        int[] redstone = getDisplayList(world);

        GL11.glPushMatrix();
        // Lighting is switched off only while the list is drawn and turned back on before
        // returning.
        GL11.glDisable(GL11.GL_LIGHTING);
        ForgeHooksClient.bindTexture("/thermalexpansion/gfx/liquid_textures.png", 0);

        GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
        GL11.glCallList(redstone[stage]);

        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }

    @Override
    public void a(anq entity, double x, double y, double z, float partialTicks) {

        TileEnergyStorage theTile = (TileEnergyStorage) entity;

        render(x, y, z);

        // A scaled value of 16 or more is clamped to the last stage, so a full store draws stage
        // 15.
        int chargeLevel = theTile.getScaledEnergyStored(16);
        if (chargeLevel >= 16) {
            chargeLevel = 15;
        }
        renderRedstone(chargeLevel, theTile.k, x, y, z);
    }

}
