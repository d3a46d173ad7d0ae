// Stand-in for FML's rendering registry: hands out render ids and keeps block handlers by id.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

public class RenderingRegistry {

	private static final Map<Integer, ISimpleBlockRenderingHandler> blockHandlers = new HashMap<Integer, ISimpleBlockRenderingHandler>();
	/** Render id 0 is the plain block. */
	private static int nextRenderId = 1;

	public static synchronized int getNextAvailableRenderId() {
		return nextRenderId++;
	}

	public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler) {
		blockHandlers.put(renderId, handler);
	}

	public static ISimpleBlockRenderingHandler getBlockHandler(int renderId) {
		return blockHandlers.get(renderId);
	}
}
