// Stand-in for Forge's config file: categories of named properties read from and written to a text file.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * File format, one property per line inside its category:
 * <pre>
 * block {
 *     I:block.core.ore=2001
 * }
 * </pre>
 * The letter is the property's type (S, I, B or D); the value is the rest of the line after the first '='.
 * Category names are kept in lower case.
 */
public class Configuration {

	public Map<String, ConfigCategory> categories = new TreeMap<String, ConfigCategory>();
	private final File file;

	public Configuration(File file) {

		this.file = file;
	}

	public Property get(String category, String key, String defaultValue) {

		return get(category, key, defaultValue, 'S');
	}

	public Property get(String category, String key, int defaultValue) {

		return get(category, key, String.valueOf(defaultValue), 'I');
	}

	public Property get(String category, String key, boolean defaultValue) {

		return get(category, key, String.valueOf(defaultValue), 'B');
	}

	public Property get(String category, String key, double defaultValue) {

		return get(category, key, String.valueOf(defaultValue), 'D');
	}

	/**
	 * Returns the stored or default id as it is; Forge's getBlock instead moves a default id that
	 * another block already holds to a free one.
	 */
	public Property getBlock(String key, int defaultId) {

		return get("block", key, defaultId);
	}

	public Property getItem(String key, int defaultId) {

		return get("item", key, defaultId);
	}

	public boolean hasKey(String category, String key) {

		ConfigCategory cat = categories.get(category.toLowerCase());
		return cat != null && cat.containsKey(key);
	}

	private Property get(String category, String key, String defaultValue, char type) {

		ConfigCategory cat = category(category);
		Property prop = cat.get(key);

		if (prop == null) {
			prop = new Property(key, defaultValue, type);
			cat.put(key, prop);
		}
		return prop;
	}

	private ConfigCategory category(String name) {

		ConfigCategory cat = categories.get(name.toLowerCase());

		if (cat == null) {
			cat = new ConfigCategory();
			categories.put(name.toLowerCase(), cat);
		}
		return cat;
	}

	public void load() {

		if (!file.exists()) {
			return;
		}
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			ConfigCategory cat = null;
			String line;

			while ((line = in.readLine()) != null) {
				String text = line.trim();

				if (text.isEmpty() || text.startsWith("#")) {
					continue;
				}
				// Lines of any other shape are skipped without error here, where Forge's parser
				// throws on characters it cannot read.
				if (cat == null && text.endsWith("{")) {
					cat = category(text.substring(0, text.length() - 1).trim());
				} else if (cat != null && text.equals("}")) {
					cat = null;
				} else if (cat != null && text.length() > 2 && text.charAt(1) == ':' && text.indexOf('=') > 2) {
					// Only the indentation is stripped, so a value keeps its trailing spaces.
					text = line.substring(line.indexOf(text.charAt(0)));
					int eq = text.indexOf('=');
					String key = text.substring(2, eq);
					cat.put(key, new Property(key, text.substring(eq + 1), text.charAt(0)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read configuration " + file, e);
		}
	}

	public void save() {

		File dir = file.getAbsoluteFile().getParentFile();

		if (dir != null) {
			dir.mkdirs();
		}
		// Writes no comment lines, where Forge's save starts the file with a header comment.
		try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
			for (Map.Entry<String, ConfigCategory> cat : categories.entrySet()) {
				out.println(cat.getKey() + " {");

				for (Property prop : cat.getValue().values()) {
					out.println("    " + prop.type + ":" + prop.getName() + "=" + prop.value);
				}
				out.println("}");
				out.println();
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write configuration " + file, e);
		}
	}
}
