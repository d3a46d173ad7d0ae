/*
 * Draws a conduit tile from static model parts and caches OpenGL display lists for the liquid
 * inside it. a(...) reads the tile's render id, sideConfig and myMode, draws the 6 by 6 by 6 base
 * part and, on each of the six sides, either conduitSide or tileSideSmall with tileSide, then
 * draws the liquid. Liquid geometry is compiled lazily per liquid id and meta into a 7 by 7 grid
 * of display lists, indexed by side (six sides plus a centre piece) and fill level, and reused on
 * later frames.
 */
package thermalexpansion.transport.render;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.liquids.LiquidStack;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.render.RenderBlock;
import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.transport.tileentity.TileConduitRoot;

import unnamed.anq;
import unnamed.arp;
import unnamed.awt;
import unnamed.axx;
import unnamed.bdm;
import unnamed.xv;

public class RenderBlockConduit extends bdm
{

	static awt model = new awt() {};
	static axx base = new axx(model, 0, 16);
	/**
	 * Two variants of each side part, chosen in render by renderMode for conduitSide and by mode
	 * for tileSide, so both must be 0 or 1.
	 */
	static axx[] conduitSide = new axx[2];
	static axx[] tileSide = new axx[2];
	static axx tileSideSmall;

	static
	{
		base.b(128, 64);
		base.a(-3.0F, -3.0F, -3.0F, 6, 6, 6);
		base.c = 8.0f;
		base.d = 8.0f;
		base.e = 8.0f;

		for (int i = 0; i < 2; i++)
		{
			conduitSide[i] = new axx(model, 0 + i * 32, 0);
			conduitSide[i].b(128, 64);
			conduitSide[i].a(-3.0F, -8.0F, -3.0F, 6, 6, 6);
			conduitSide[i].a(8.0f, 8.0f, 8.0f);

			tileSide[i] = new axx(model, 64 + i * 32, 0);
			tileSide[i].b(128, 64);
			tileSide[i].a(-4.0F, -8.0F, -4.0F, 8, 4, 8);
			tileSide[i].a(8.0f, 8.0f, 8.0f);
		}

		tileSideSmall = new axx(model, 32, 0);
		tileSideSmall.b(128, 64);
		tileSideSmall.a(-3.0F, -4.0F, -3.0F, 6, 1, 6);
		tileSideSmall.a(8.0f, 8.0f, 8.0f);
	}

	/**
	 * Keyed by Arrays.asList(itemID, itemMeta), whose list equality lets a fresh key built each
	 * frame find the cached 7 by 7 int array.
	 */
	HashMap baseDisplayLists = new HashMap();
	HashMap liquidDisplayLists = new HashMap();
	String texture[];

	public RenderBlockConduit(String[] texture)
	{
		this.texture = texture;
	}

	private int[] getBaseDisplayList(int config, xv world)
	{
		return null;
	}

	private int[][] getLiquidDisplayList(LiquidStack liquid, xv world)
	{
		if (liquidDisplayLists.containsKey(Arrays.asList(liquid.itemID, liquid.itemMeta)))
		{
			return (int[][]) liquidDisplayLists.get(Arrays.asList(liquid.itemID, liquid.itemMeta));
		}

		// The grid goes into the cache before compiling, so the lookup above returns it on every
		// later call for the same id and meta; 7 by 7 gives 49 lists.
		int lists[][] = new int[7][7];
		liquidDisplayLists.put(Arrays.asList(liquid.itemID, liquid.itemMeta), lists);
		RenderBlock block = new RenderBlock();

		block.texture = BlockUtils.getBlockOrItemTexture(liquid.itemID, liquid.itemMeta);
		block.textureFile = BlockUtils.getBlockOrItemTextureFile(liquid.itemID);

		for (int s = 0; s < 7; s++)
		{
			for (int t = 0; t < 7; t++)
			{
				lists[s][t] = arp.a(1);
				GL11.glNewList(lists[s][t], GL11.GL_COMPILE);

				// Compressible liquids ignore t, so all seven levels compile the same shape; for
				// others each bound that depends on t moves 0.025 or 0.06 per step, e.g. side 0
				// spans 0.47 to 0.53 at t = 0 and 0.32 to 0.68 at t = 6, the compressible bounds.
				if (LiquidRegistry.isLiquidCompressible(liquid))
				{
					switch (s)
					{
					case 0:
						block.setBlockBounds(0.32D, 0.68D, 0.0D, 0.32D, 0.32D, 0.68D);
						break;
					case 1:
						block.setBlockBounds(0.32D, 0.68D, 0.68D, 1.00D, 0.32D, 0.68D);
						break;
					case 2:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.68D, 0.0D, 0.32D);
						break;
					case 3:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.68D, 0.68D, 1.0D);
						break;
					case 4:
						block.setBlockBounds(0.0D, 0.32D, 0.32D, 0.68D, 0.32D, 0.68D);
						break;
					case 5:
						block.setBlockBounds(0.68D, 1.0D, 0.32D, 0.68D, 0.32D, 0.68D);
						break;
					case 6:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.68D, 0.32D, 0.68D);
						break;
					}
				} else
				{
					switch (s)
					{
					case 0:
						block.setBlockBounds(0.47D - t * 0.025D, 0.53D + t * 0.025D, 0.0D, 0.32D, 0.47D - t * 0.025D, 0.53D + t * 0.025D);
						break;
					case 1:
						block.setBlockBounds(0.47D - t * 0.025D, 0.53D + t * 0.025D, 0.32D + 0.06D * t, 1.00D, 0.47D - t * 0.025D, 0.53D + t * 0.025D);
						break;
					case 2:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.32D + 0.06D * t, 0.0D, 0.32D);
						break;
					case 3:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.32D + 0.06D * t, 0.68D, 1.0D);
						break;
					case 4:
						block.setBlockBounds(0.0D, 0.32D, 0.32D, 0.32D + 0.06D * t, 0.32D, 0.68D);
						break;
					case 5:
						block.setBlockBounds(0.68D, 1.0D, 0.32D, 0.32D + 0.06D * t, 0.32D, 0.68D);
						break;
					case 6:
						block.setBlockBounds(0.32D, 0.68D, 0.32D, 0.32D + 0.06D * t, 0.32D, 0.68D);
						break;
					}
				}

				// The shape is compiled at 0, 0, 0, so renderLiquid positions it with a
				// translation before calling the list.
				RenderUtils.renderBlock(block, world, 0, 0, 0, false, true);

				GL11.glEndList();
			}
		}
		return lists;
	}

	public void render(int metadata, byte[] connection, int mode, int renderMode, double x, double y, double z)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);

		// metadata indexes the texture array passed to the constructor.
		ForgeHooksClient.bindTexture(texture[metadata], 0);
		// 0.0625 is 1/16, the scale passed to every part drawn here.
		base.a(0.0625F);

		for (int i = 0; i < 6; i++)
		{
			GL11.glPushMatrix();
			// A connection value of 1 draws conduitSide, 2 draws tileSideSmall and tileSide, and
			// any other value draws nothing on that side; each side's values come from
			// RenderUtils.angleBaseYPos[i].
			if (connection[i] == 1)
			{
				conduitSide[renderMode].f = RenderUtils.angleBaseYPos[i][0];
				conduitSide[renderMode].g = RenderUtils.angleBaseYPos[i][1];
				conduitSide[renderMode].h = RenderUtils.angleBaseYPos[i][2];
				conduitSide[renderMode].a(0.0625F);
			} else if (connection[i] == 2)
			{
				tileSideSmall.f = RenderUtils.angleBaseYPos[i][0];
				tileSideSmall.g = RenderUtils.angleBaseYPos[i][1];
				tileSideSmall.h = RenderUtils.angleBaseYPos[i][2];
				tileSideSmall.a(0.0625F);

				tileSide[mode].f = RenderUtils.angleBaseYPos[i][0];
				tileSide[mode].g = RenderUtils.angleBaseYPos[i][1];
				tileSide[mode].h = RenderUtils.angleBaseYPos[i][2];
				tileSide[mode].a(0.0625F);
			}
			GL11.glPopMatrix();
		}

		GL11.glPopMatrix();
	}

	public void renderLiquid(LiquidStack liquid, xv world, byte[] sides, int level, double x, double y, double z)
	{
		// No liquid, a non-positive amount or a non-positive item id returns before the cache is
		// touched, so no lists are compiled for them.
		if (liquid == null || liquid.amount <= 0 || liquid.itemID <= 0)
		{
			return;
		}
		int displayList[][] = getLiquidDisplayList(liquid, world);
		if (displayList == null)
		{
			return;
		}
		// level picks the column of the grid, so it must stay below 7; a negative level draws
		// nothing.
		if (level >= 0)
		{
			GL11.glPushMatrix();
			GL11.glDisable(GL11.GL_LIGHTING);

			ForgeHooksClient.bindTexture(BlockUtils.getBlockOrItemTextureFile(liquid.itemID), 0);

			GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);

			for (int i = 0; i < 6; i++)
			{
				// sides is the tile's sideConfig, so connection values 1 and 2 both get a liquid
				// piece; row 6, the centre, is drawn whatever the sides.
				if (sides[i] > 0)
				{
					GL11.glCallList(displayList[i][level]);
				}
			}
			GL11.glCallList(displayList[6][level]);
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glPopMatrix();
		}
	}

	public void a(anq entity, double x, double y, double z, float partialTicks)
	{
		TileConduitRoot theTile = (TileConduitRoot)entity;
		// renderMode is fixed at 1 here, so this path always uses conduitSide[1], while the tile's
		// myMode picks tileSide.
		render(theTile.getRenderId(), theTile.sideConfig, theTile.myMode, 1, x, y, z);
		renderLiquid(theTile.getRenderLiquid(), theTile.k, theTile.sideConfig, theTile.getRenderLiquidLevel(), x, y, z);
	}

}
