package thermalexpansion.core.render;

/**
 * Renderers that draw a block in inventories, registered through RenderHandler.
 */
public interface IInventorySpecialRenderer {

	/**
	 * Draws the variant given by metadata for an inventory slot.
	 */
	public void inventoryRender(int metadata);

}
