// Stand-in for the game's NBT compound tag: named values of the types the game stores.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps keys in insertion order, unlike the game's compound, which holds its tags in a hash map
 * with no set order.
 */
public class bq {

	/** Values: Byte, Integer, Float, String, byte[], bq or by. */
	private final Map<String, Object> tags = new LinkedHashMap<String, Object>();

	public void a(String key, byte value) {
		tags.put(key, value);
	}

	public void a(String key, int value) {
		tags.put(key, value);
	}

	public void a(String key, float value) {
		tags.put(key, value);
	}

	public void a(String key, String value) {
		tags.put(key, value);
	}

	public void a(String key, byte[] value) {
		tags.put(key, value);
	}

	public void a(String key, bq value) {
		tags.put(key, value);
	}

	public void a(String key, by value) {
		tags.put(key, value);
	}

	public void a(String key, boolean value) {
		a(key, (byte) (value ? 1 : 0));
	}

	public boolean b(String key) {
		return tags.containsKey(key);
	}

	// Getters: a missing key gives the type's empty value; a value of another type throws ClassCastException.
	public byte c(String key) {
		Object v = tags.get(key);
		return v == null ? 0 : (Byte) v;
	}

	public int e(String key) {
		Object v = tags.get(key);
		return v == null ? 0 : (Integer) v;
	}

	public float g(String key) {
		Object v = tags.get(key);
		return v == null ? 0.0F : (Float) v;
	}

	public String i(String key) {
		Object v = tags.get(key);
		return v == null ? "" : (String) v;
	}

	public byte[] j(String key) {
		Object v = tags.get(key);
		return v == null ? new byte[0] : (byte[]) v;
	}

	public bq l(String key) {
		Object v = tags.get(key);
		return v == null ? new bq() : (bq) v;
	}

	public by m(String key) {
		Object v = tags.get(key);
		return v == null ? new by() : (by) v;
	}

	public boolean n(String key) {
		return c(key) != 0;
	}

	/** Deep copy. */
	public bq b() {
		bq copy = new bq();
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			Object v = entry.getValue();
			if (v instanceof byte[]) {
				v = ((byte[]) v).clone();
			} else if (v instanceof bq) {
				v = ((bq) v).b();
			} else if (v instanceof by) {
				v = ((by) v).copy();
			}
			copy.tags.put(entry.getKey(), v);
		}
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof bq) || ((bq) o).tags.size() != tags.size()) {
			return false;
		}
		for (Map.Entry<String, Object> entry : tags.entrySet()) {
			Object mine = entry.getValue(), theirs = ((bq) o).tags.get(entry.getKey());
			if (mine instanceof byte[] ? !(theirs instanceof byte[]) || !Arrays.equals((byte[]) mine, (byte[]) theirs) : !mine.equals(theirs)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		return tags.keySet().hashCode();
	}

	public void setBoolean(String key, boolean value) {
		a(key, value);
	}

	public void setInteger(String key, int value) {
		a(key, value);
	}

	public void setFloat(String key, float value) {
		a(key, value);
	}

	public void setString(String key, String value) {
		a(key, value);
	}

	public void setByteArray(String key, byte[] value) {
		a(key, value);
	}

	public void setTag(String key, bq value) {
		a(key, value);
	}

	public void setTag(String key, by value) {
		a(key, value);
	}

	public boolean hasKey(String key) {
		return b(key);
	}

	public boolean getBoolean(String key) {
		return n(key);
	}

	public int getInteger(String key) {
		return e(key);
	}

	public float getFloat(String key) {
		return g(key);
	}

	public byte[] getByteArray(String key) {
		return j(key);
	}

	public bq getCompoundTag(String key) {
		return l(key);
	}

	public by getTagList(String key) {
		return m(key);
	}
}
