// Stand-in for Forge's client hooks: keeps item renderers by item id, preloads textures.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class MinecraftForgeClient {

	private static final Map<Integer, IItemRenderer> itemRenderers = new HashMap<Integer, IItemRenderer>();

	public static void registerItemRenderer(int itemID, IItemRenderer renderer) {
		itemRenderers.put(itemID, renderer);
	}

	public static IItemRenderer getItemRenderer(int itemID) {
		return itemRenderers.get(itemID);
	}

	/** Loads the texture at path; throws when it is missing. */
	public static void preloadTexture(String path) {
		Minecraft.x().o.b(path);
	}
}
