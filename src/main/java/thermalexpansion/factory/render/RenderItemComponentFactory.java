/*
 * Draws the component item as a full cube using the machine frame texture index on all six faces.
 * Each face is emitted between tessellator.b() and tessellator.a(), preceded by tessellator.b with
 * a unit vector along that face's axis. handleRenderType claims entity, equipped and inventory
 * rendering; renderItem shifts entity and inventory drawing by -0.5 on each axis and leaves
 * equipped drawing unshifted.
 */
package thermalexpansion.factory.render;

import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import thermalexpansion.ThermalExpansionFactory;

import unnamed.amj;
import unnamed.um;
import unnamed.RenderBlocks;
import unnamed.Tessellator;

public class RenderItemComponentFactory implements IItemRenderer {

	private void renderItemAsBlock(RenderBlocks render, um item, double translateX, double translateY, double translateZ) {

		Tessellator tessellator = Tessellator.instance;
		amj block = amj.w;
		// One texture index, read from ThermalExpansionFactory.machineFrame, is passed to all six
		// face calls.
		int textureID = ThermalExpansionFactory.machineFrame.c();
		render.a(block);

		GL11.glTranslated(translateX, translateY, translateZ);

		tessellator.b();

		// Faces go in the order -Y, +Y, -Z, +Z, -X, +X, each with its own vector and render method
		// a through f.
		tessellator.b(0.0F, -1F, 0.0F);
		render.a(block, 0.0D, 0.0D, 0.0D, textureID);
		tessellator.a();

		tessellator.b();

		tessellator.b(0.0F, 1.0F, 0.0F);
		render.b(block, 0.0D, 0.0D, 0.0D, textureID);
		tessellator.a();

		tessellator.b();

		tessellator.b(0.0F, 0.0F, -1F);
		render.c(block, 0.0D, 0.0D, 0.0D, textureID);
		tessellator.a();

		tessellator.b();

		tessellator.b(0.0F, 0.0F, 1.0F);
		render.d(block, 0.0D, 0.0D, 0.0D, textureID);
		tessellator.a();

		tessellator.b();

		tessellator.b(-1F, 0.0F, 0.0F);
		render.e(block, 0.0D, 0.0D, 0.0D, textureID);
		tessellator.a();

		tessellator.b();

		tessellator.b(1.0F, 0.0F, 0.0F);
		render.f(block, 0.0D, 0.0D, 0.0D, textureID);
		tessellator.a();
	}

	@Override
	public boolean handleRenderType(um item, ItemRenderType type) {

		// Any other render type returns false and is not handled by this renderer.
		switch (type) {
		case ENTITY:
			return true;
		case EQUIPPED:
			return true;
		case INVENTORY:
			return true;
		}
		return false;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, um item, ItemRendererHelper helper) {

		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, um item, Object... data) {

		switch (type) {
		case ENTITY:
			// data[0] must be a RenderBlocks; the -0.5 shift places the cube's corner so its
			// centre sits on the origin.
			renderItemAsBlock((RenderBlocks) data[0], item, -0.5, -0.5, -0.5);
			return;
		case EQUIPPED:
			renderItemAsBlock((RenderBlocks) data[0], item, 0, 0, 0);
			return;
		case INVENTORY:
			renderItemAsBlock((RenderBlocks) data[0], item, -0.5, -0.5, -0.5);
		default:
		}
	}

}
