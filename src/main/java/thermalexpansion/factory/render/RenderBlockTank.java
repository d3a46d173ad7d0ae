/*
 * Draws a portable tank: a shell whose side and bottom pieces come in two variants picked by a
 * boolean mode, and the liquid inside as a box whose height follows the fill fraction. Liquid
 * geometry is compiled once into 100 GL display lists per liquid id/meta pair, cached in
 * displayLists and reused on later frames. The tile hook a draws the shell and then the liquid at
 * the same position; item renderers call render and renderLiquid directly with a null world.
 */
package thermalexpansion.factory.render;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.liquids.LiquidStack;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.render.RenderBlock;
import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.factory.tileentity.TilePortableTank;

import unnamed.arp;
import unnamed.awt;
import unnamed.axx;
import unnamed.anq;
import unnamed.bdm;
import unnamed.xv;

public class RenderBlockTank extends bdm {

	static awt model = new awt() {
	};

	/**
	 * Index 0 and 1 of sides and bottom are built with identical calls except the last constructor
	 * argument (31 vs 47, 0 vs 13), so the mode flag in render chooses between these two otherwise
	 * matching pieces.
	 */
	static axx top, sides[], bottom[];
	static {
		top = new axx(model, 36, 0);
		top.b(128, 64);
		top.a(-6F, 7F, -6F, 12, 1, 12);
		top.a(8F, 8F, 8F);

		sides = new axx[2];

		sides[0] = new axx(model, 0, 31);
		sides[0].b(128, 64);
		sides[0].a(-6F, -8F, -6F, 12, 16, 1);
		sides[0].a(8F, 8F, 8F);

		sides[1] = new axx(model, 0, 47);
		sides[1].b(128, 64);
		sides[1].a(-6F, -8F, -6F, 12, 16, 1);
		sides[1].a(8F, 8F, 8F);

		bottom = new axx[2];

		bottom[0] = new axx(model, 0, 0);
		bottom[0].b(128, 64);
		bottom[0].a(-6F, -8F, -6F, 12, 1, 12);
		bottom[0].a(8F, 8F, 8F);

		bottom[1] = new axx(model, 0, 13);
		bottom[1].b(128, 64);
		bottom[1].a(-6F, -8F, -6F, 12, 1, 12);
		bottom[1].a(8F, 8F, 8F);

	}

	/**
	 * Keys are Arrays.asList(itemID, itemMeta); List equality compares contents, so a fresh list
	 * with the same two values finds the stored int[RENDER_LEVELS].
	 */
	HashMap displayLists = new HashMap();
	String texture;

	public RenderBlockTank(String texture) {
		this.texture = texture;
	}

	/**
	 * On a cache miss, compiles one list per level s with the same 0.1975..0.8025 footprint and a
	 * top of s/100 - 0.06, e.g. s = 50 gives maxY 0.44.
	 */
	private int[] getLiquidDisplayList(LiquidStack liquid, xv world) {

		if (displayLists.containsKey(Arrays.asList(liquid.itemID, liquid.itemMeta)))
			return (int[]) displayLists.get(Arrays.asList(liquid.itemID, liquid.itemMeta));
		int[] levelLists = new int[RENDER_LEVELS];
		// The array goes into the map before it is filled; it is filled in place, so later lookups
		// see the compiled ids.
		displayLists.put(Arrays.asList(liquid.itemID, liquid.itemMeta), levelLists);
		RenderBlock block = new RenderBlock();
		block.texture = BlockUtils.getBlockOrItemTexture(liquid.itemID, liquid.itemMeta);
		block.textureFile = BlockUtils.getBlockOrItemTextureFile(liquid.itemID);

		for (int s = 0; s < RENDER_LEVELS; s++) {
			levelLists[s] = arp.a(1);
			GL11.glNewList(levelLists[s], GL11.GL_COMPILE);

			block.minX = 0.1975;
			block.minY = 0;
			block.minZ = 0.1975;
			block.maxX = 0.8025;
			block.maxY = (float) s / RENDER_LEVELS - 0.06;
			block.maxZ = 0.8025;

			RenderUtils.renderBlock(block, world, 0, 0, 0, false, true);
			GL11.glEndList();
		}
		return levelLists;
	}

	public static final int RENDER_LEVELS = 100;

	/**
	 * Draws top, then four side copies and one bottom from the variant chosen by mode, all at
	 * scale 1/16, inside a push/pop so the translation does not leak to the caller.
	 */
	public void render(boolean mode, LiquidStack liquid, double x, double y, double z) {

		GL11.glPushMatrix();

		GL11.glTranslated(x, y, z);

		ForgeHooksClient.bindTexture(texture, 0);
		top.a(1.0f / 16);

		if (mode) {
			// The same side piece is reused for i = 2..5, with its f, g and h set from row i of
			// RenderUtils.angleBaseXPos before each of the four draws.
			for (int i = 2; i < 6; i++) {
				sides[1].f = RenderUtils.angleBaseXPos[i][0];
				sides[1].g = RenderUtils.angleBaseXPos[i][1];
				sides[1].h = RenderUtils.angleBaseXPos[i][2];
				sides[1].a(1.0f / 16);
			}
			bottom[1].a(1.0f / 16);
		} else {
			for (int i = 2; i < 6; i++) {
				sides[0].f = RenderUtils.angleBaseXPos[i][0];
				sides[0].g = RenderUtils.angleBaseXPos[i][1];
				sides[0].h = RenderUtils.angleBaseXPos[i][2];
				sides[0].a(1.0f / 16);
			}
			bottom[0].a(1.0f / 16);
		}

		if (liquid !=null && liquid.itemID > 0 && liquid.amount > 0) {
			GL11.glPopMatrix();
			return;
		}

		GL11.glPopMatrix();
	}

	/**
	 * Picks a level by fill fraction: amount 5000 of capacity 10000 gives 0.5 * 99 = 49.5, cast to
	 * 49; a full tank gives 99.
	 */
	public void renderLiquid(LiquidStack liquid, xv world, int capacity, double x, double y, double z) {

		if (liquid == null || liquid.amount <= 0 || liquid.itemID <= 0)
			return;

		int[] displayList = getLiquidDisplayList(liquid, world);

		if (displayList == null)
			return;

		GL11.glPushMatrix();

		GL11.glDisable(GL11.GL_LIGHTING);

		// Binds the same texture file the display lists were compiled with, and lighting is
		// switched off only around the call and restored before the pop.
		ForgeHooksClient.bindTexture(BlockUtils.getBlockOrItemTextureFile(liquid.itemID), 0);

		GL11.glTranslated(x + 0.5, y + 0.56F, z + 0.5);

		GL11.glCallList(displayList[(int) (((float) liquid.amount / capacity) * (RENDER_LEVELS - 1))]);

		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();

	}

	@Override
	public void a(anq entity, double x, double y, double z, float partialTick) {

		TilePortableTank theTile = (TilePortableTank) entity;
		render(theTile.myMode, theTile.getTankLiquid(), x, y, z);
		renderLiquid(theTile.getTankLiquid(), theTile.k, theTile.myTank.getCapacity(), x, y, z);
	}
}
