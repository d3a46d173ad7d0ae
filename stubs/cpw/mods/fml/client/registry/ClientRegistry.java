// Stand-in for FML's client registry: keeps tile entity renderers by tile entity class.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.bdm;

public class ClientRegistry {

	private static final Map<Class, bdm> renderers = new HashMap<Class, bdm>();

	public static void bindTileEntitySpecialRenderer(Class tileEntityClass, bdm renderer) {
		renderers.put(tileEntityClass, renderer);
	}

	public static bdm getTileEntityRenderer(Class tileEntityClass) {
		return renderers.get(tileEntityClass);
	}
}
