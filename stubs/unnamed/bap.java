// Stand-in for the game's render engine: loads textures from the classpath, keeps animated textures.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

public class bap {

	private final Map<String, Integer> textures = new HashMap<String, Integer>();
	public final List<TextureFX> textureFX = new ArrayList<TextureFX>();

	/** Texture id of the image at path (a classpath resource name starting with '/'); throws when it is missing. */
	public int b(String path) {
		Integer id = textures.get(path);
		if (id == null) {
			if (Minecraft.class.getResource(path) == null) {
				// The game falls back to its missing-texture image instead of throwing.
				throw new IllegalStateException("Missing texture " + path);
			}
			id = textures.size() + 1;
			textures.put(path, id);
		}
		return id;
	}

	/** Keeps an animated texture and makes its first frame. */
	public void a(TextureFX fx) {
		textureFX.add(fx);
		fx.onTick();
		fx.bindImage(this);
	}

	public void registerTextureFX(TextureFX fx) {
		a(fx);
	}
}
