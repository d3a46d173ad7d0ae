// Stand-in for Forge's config property: a named value kept as a string, with its type.
package net.minecraftforge.common;

public class Property {

	public String value;
	private final String name;
	/** 'S' string, 'I' int, 'B' boolean, 'D' double: the letter written before the name in the file. */
	final char type;

	Property(String name, String value, char type) {

		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {

		return name;
	}

	public int getInt() {

		// Throws on a non-number; Forge gives -1 instead.
		return Integer.parseInt(value.trim());
	}

	public boolean getBoolean(boolean defaultValue) {

		if ("true".equalsIgnoreCase(value.trim())) {
			return true;
		}
		if ("false".equalsIgnoreCase(value.trim())) {
			return false;
		}
		return defaultValue;
	}

	public double getDouble(double defaultValue) {

		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public boolean isIntValue() {

		return type == 'I';
	}

	public boolean isBooleanValue() {

		return type == 'B';
	}

	public boolean isDoubleValue() {

		return type == 'D';
	}
}
