/*
 * Draws the teleport block as six copies of one 16 by 3 by 16 frame part, each placed with
 * RenderUtils.angleBaseYNeg values, then a single inner cube from 0.15 to 0.85 compiled once into
 * a display list with a texture from the liquid sheet. a(...) calls render and then renderEnder
 * with stage 0.
 */
package thermalexpansion.transport.render;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.render.RenderBlock;
import thermalexpansion.core.render.RenderUtils;
import thermalexpansion.core.utils.BlockUtils;

import unnamed.anq;
import unnamed.arp;
import unnamed.awt;
import unnamed.axx;
import unnamed.bdm;
import unnamed.xv;

public class RenderBlockTeleport extends bdm
{

	static awt model = new awt() {};
	static axx frame = new axx(model, 0, 0);

	static
	{
		frame.b(128, 64);
		frame.a(-8.0F, -8.0F, -8.0F, 16, 3, 16);
		frame.a(8.0f, 8.0f, 8.0f);
	}

	int displayList[];
	String texture;

	public RenderBlockTeleport(String texture)
	{
		this.texture = texture;
	}

	private int[] getDisplayList(xv world)
	{
		// The list is built on the first call and kept in displayList for all later calls, so
		// world is only used that first time.
		if (displayList != null)
		{
			return displayList;
		}
		
		int lists[] = new int[1];
		RenderBlock block = new RenderBlock();

		block.textureFile = "/thermalexpansion/gfx/liquid_textures.png";
		block.minX = 0.15D;
		block.minY = 0.15D;
		block.minZ = 0.15D;
		block.maxX = 0.85D;
		block.maxY = 0.85D;
		block.maxZ = 0.85D;

		// The loop runs once, so the single list is compiled with meta i + 64, that is 64.
		for (int i = 0; i < 1; i++)
		{
			lists[i] = arp.a(1);
			GL11.glNewList(lists[i], GL11.GL_COMPILE);

			block.texture = BlockUtils.getBlockOrItemTexture(ThermalExpansion.itemLiquid.cg, i + 64);
			RenderUtils.renderBlock(block, world, 0, 0, 0, false, true);
			
			GL11.glEndList();
		}

		displayList = lists;

		return displayList;
	}

	public void render(double x, double y, double z)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);

		ForgeHooksClient.bindTexture(texture, 0);

		for (int i = 0; i < 6; i++)
		{
			frame.f = RenderUtils.angleBaseYNeg[i][0];
			frame.g = RenderUtils.angleBaseYNeg[i][1];
			frame.h = RenderUtils.angleBaseYNeg[i][2];
			frame.a(0.0625F);
		}

		GL11.glPopMatrix();
	}

	public void renderEnder(int stage, xv world, double x, double y, double z)
	{
		// Only stage 0 is accepted, matching the one compiled list; any other stage returns before
		// the list is built.
		if (stage < 0 || stage >= 1)
		{
			return;
		}

		int ender[] = getDisplayList(world);

		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_LIGHTING);

		ForgeHooksClient.bindTexture("/thermalexpansion/gfx/liquid_textures.png", 0);

		GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
		GL11.glCallList(ender[stage]);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}

	public void a(anq entity, double x, double y, double z, float partialTicks)
	{
		render(x, y, z);
		renderEnder(0, entity.k, x, y, z);
	}

}
