/*
 * Draws an engine as a base, a moving piston plate, a trunk chosen by stage, and a stack of
 * extension rings, all rotated to the engine's facing. Cycle progress from 0 to 1 drives a
 * triangle wave: the piston moves out over the first half and back over the second. The same step
 * value sets how many rings are drawn. World rendering reads metadata, stage, progress and facing
 * from the tile, while inventory rendering uses fixed values. The model parts are static and
 * shared, so each call sets their rotations before drawing.
 */
package thermalexpansion.energy.render;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.render.IInventorySpecialRenderer;
import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.energy.tileentity.TileEngine;

import unnamed.anq;
import unnamed.awt;
import unnamed.axx;
import unnamed.bdm;

public class RenderBlockEngine extends bdm implements IInventorySpecialRenderer {

    static awt model = new awt() {

    };

    /* Unit offset per facing */
    static double[][] translate = new double[6][3];
    static {
        // Facings 0 to 5 point along -Y, +Y, -Z, +Z, -X and +X.
        translate[0][1] = -1.0D;
        translate[1][1] = 1.0D;
        translate[2][2] = -1.0D;
        translate[3][2] = 1.0D;
        translate[4][0] = -1.0D;
        translate[5][0] = 1.0D;
    }
    private static axx base;
    static axx piston;
    static axx extension;

    /**
     * Four trunk variants, one per stage, taken from texture columns 32 pixels apart.
     */
    static axx[] trunk = new axx[4];

    static {
        base = new axx(model, 0, 0);
        base.b(128, 64);
        base.a(-8F, -8F, -8F, 16, 4, 16);
        base.c = 8F;
        base.d = 8F;
        base.e = 8F;

        piston = new axx(model, 64, 0);
        piston.b(128, 64);
        piston.a(-7F, -4F, -7F, 14, 4, 14);
        piston.c = 8F;
        piston.d = 8F;
        piston.e = 8F;

        extension = new axx(model, 0, 20);
        extension.b(128, 64);
        extension.a(-5F, -4.5F, -5F, 10, 2, 10);
        extension.c = 8F;
        extension.d = 8F;
        extension.e = 8F;

        for (int i = 0; i < 4; i++) {
            trunk[i] = new axx(model, i * 32, 44);
            trunk[i].b(128, 64);
            trunk[i].a(-4F, -4F, -4F, 8, 12, 8);
            trunk[i].c = 8F;
            trunk[i].d = 8F;
            trunk[i].e = 8F;
        }
    }

    String[] texture;

    public RenderBlockEngine(String[] texture) {

        this.texture = texture;
    }

    /* RENDERING */
    public void render(int metadata, int stage, float progress, int facing, double x, double y, double z) {

        GL11.glPushMatrix();

        GL11.glTranslated(x, y, z);

        // Capping matters because progress 1.5 would give a step of -8.
        if (progress > 1.0F) {
            progress = 1.0F;
        }
        float step, translateFactor;
        // Step rises from 0 to 8 and falls back: progress 0.25 gives 4, 0.5 gives 8, and 0.75
        // gives 8 - 0.25 * 16 = 4.
        if (progress > 0.5) {
            step = 8.0F - (progress - 0.5F) * 2.0F * 8.0F;
        } else {
            step = progress * 16.0F;
        }
        // Converts step from pixels to blocks, so the piston moves at most half a block.
        translateFactor = step / 16.0F;

        base.f = RenderUtils.angleBaseYNeg[facing][0];
        base.g = RenderUtils.angleBaseYNeg[facing][1];
        base.h = RenderUtils.angleBaseYNeg[facing][2];
        piston.f = RenderUtils.angleBaseYNeg[facing][0];
        piston.g = RenderUtils.angleBaseYNeg[facing][1];
        piston.h = RenderUtils.angleBaseYNeg[facing][2];
        extension.f = RenderUtils.angleBaseYNeg[facing][0];
        extension.g = RenderUtils.angleBaseYNeg[facing][1];
        extension.h = RenderUtils.angleBaseYNeg[facing][2];

        ForgeHooksClient.bindTexture(texture[metadata], 0);
        base.a(0.0625F);

        GL11.glPushMatrix();
        // Only the piston is shifted, inside its own push and pop, so later parts start from the
        // base position.
        GL11.glTranslated(translate[facing][0] * translateFactor, translate[facing][1] * translateFactor, translate[facing][2] * translateFactor);
        piston.a(0.0625F);
        GL11.glPopMatrix();

        // Stage must be 0 to 3 to index trunk.
        trunk[stage].f = RenderUtils.angleBaseYNeg[facing][0];
        trunk[stage].g = RenderUtils.angleBaseYNeg[facing][1];
        trunk[stage].h = RenderUtils.angleBaseYNeg[facing][2];
        trunk[stage].a(0.0625F);

        float extensionFactor = 0.125F;
        // Each pass draws a ring, then moves 0.125 block outward, and these moves add up until the
        // outer pop. Step 0 draws one ring, step 4 draws three (i = 0, 2, 4), and step 8 draws
        // five.
        for (int i = 0; i < step + 2.0F; i += 2) {
            extension.a(0.0625F);
            GL11.glTranslated(translate[facing][0] * extensionFactor, translate[facing][1] * extensionFactor, translate[facing][2] * extensionFactor);
        }

        GL11.glPopMatrix();
    }

    @Override
    public void a(anq entity, double x, double y, double z, float partialTicks) {

        TileEngine tile = (TileEngine) entity;
        // The block's metadata selects the texture entry, so texture needs an entry for each
        // metadata value in use.
        int metadata = tile.k.h(tile.l, tile.m, tile.n);
        render(metadata, tile.getStage(), tile.getCycleProgress(), tile.getFacing(), x, y, z);
    }

    @Override
    public void inventoryRender(int metadata) {

        // Fixed pose: stage 0, progress 0.25 (step 4), facing 1 (+Y), shifted by -0.5 to centre
        // it.
        render(metadata, 0, 0.25F, 1, -0.5D, -0.5D, -0.5D);
    }

}
