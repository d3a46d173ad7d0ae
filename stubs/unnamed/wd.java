// Stand-in for the game's furnace recipes, with the game's own.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class wd {

	private static final wd instance = new wd();

	/** Results by input id (any damage) and by [id, damage]. */
	private final Map<Integer, um> byId = new HashMap<Integer, um>();
	private final Map<List<Integer>, um> byIdAndMeta = new HashMap<List<Integer>, um>();

	private wd() {
		a(amj.K.cm, new um(uk.o), 0.7F);
		a(amj.J.cm, new um(uk.p), 1.0F);
		a(amj.az.cm, new um(uk.n), 1.0F);
		a(amj.bU.cm, new um(uk.bH), 1.0F);
		a(amj.L.cm, new um(uk.m), 0.1F);
		a(amj.aQ.cm, new um(uk.aC), 0.7F);
		a(amj.Q.cm, new um(uk.aW, 1, 4), 0.2F);
		a(amj.H.cm, new um(amj.P), 0.1F);
		a(amj.z.cm, new um(amj.w), 0.1F);
		a(amj.M.cm, new um(uk.m, 1, 1), 0.15F);
		a(amj.aY.cm, new um(uk.aW, 1, 2), 0.2F);
		a(uk.aq.cg, new um(uk.ar), 0.35F);
		a(uk.aU.cg, new um(uk.aV), 0.35F);
		a(uk.bi.cg, new um(uk.bj), 0.35F);
		a(uk.bk.cg, new um(uk.bl), 0.35F);
		a(uk.bL.cg, new um(uk.bM), 0.35F);
	}

	public static wd a() {
		return instance;
	}

	/** Smelting of an id whatever its damage. */
	public void a(int id, um result, float experience) {
		// The experience is ignored, unlike the game, which keeps it for the furnace to award.
		byId.put(id, result);
	}

	public void addSmelting(int id, int meta, um result, float experience) {
		byIdAndMeta.put(Arrays.asList(id, meta), result);
	}

	/** The result for a stack (not a copy), or null. */
	public um getSmeltingResult(um input) {
		if (input == null) {
			return null;
		}
		um result = byIdAndMeta.get(Arrays.asList(input.c, input.j()));
		return result != null ? result : byId.get(input.c);
	}

	public Map<Integer, um> getSmeltingList() {
		return byId;
	}

	public Map<List<Integer>, um> getMetaSmeltingList() {
		return byIdAndMeta;
	}
}
