package thermalexpansion.core.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Strings of this mod, read from lang files on the classpath: path + lang + ".lang", one
 * key=value per line. Blank lines and lines starting with # are skipped.
 */
public class Localization {

	/**
	 * Shared by all files; a later file replaces keys it repeats.
	 */
	private static Map<String, String> mappings = new HashMap<String, String>();

	public static void addLocalization(String path, String lang) {

		InputStream stream = Localization.class.getResourceAsStream(path + lang + ".lang");

		if (stream == null) {
			Utils.coreLog.warning("Missing language file " + path + lang + ".lang");
			return;
		}
		try {
			// Read as UTF-8, whatever the platform's charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
			String line;

			while ((line = reader.readLine()) != null) {
				int split = line.indexOf('=');

				// Only the first '=' splits, so a value may contain '='; a line with none is
				// skipped.
				if (line.trim().isEmpty() || line.startsWith("#") || split < 0) {
					continue;
				}
				// Both sides are trimmed, so spaces around '=' don't matter.
				mappings.put(line.substring(0, split).trim(), line.substring(split + 1).trim());
			}
			reader.close();
		} catch (IOException e) {
			Utils.coreLog.warning("Could not read language file " + path + lang + ".lang: " + e);
		}
	}

	/**
	 * A key with no string is returned as it is.
	 */
	public static String get(String key) {

		String value = mappings.get(key);
		return value == null ? key : value;
	}

}
