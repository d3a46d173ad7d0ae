/*
 * Checks for a newer release on a background thread and exposes the results through static
 * getters. checkForNewVersion starts the thread, which reads four lines from the release file
 * (version, description, critical flag and Minecraft version) and compares versions with
 * beforeTargetVersion. Until the thread finishes, the getters return the starting values: the
 * current version, 1.4.5, an empty description and every flag false.
 */
package thermalexpansion.core.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.logging.Level;

public class VersionUtils {

	/**
	 * Starting at the current version makes an unfinished or failed check look like no update.
	 */
	private static String latest = getCurrentVersion();
	private static String latestMC = "1.4.5";
	private static String description = "";

	/**
	 * Written by the check thread and read by other threads; completion is set last, so a reader
	 * that sees it also sees the rest.
	 */
	private static volatile boolean criticalUpdate, newVersion, newMinecraftVersion, versionCheckComplete;

	private static final String RELEASE_URL = "https://downloads.example/thermalexpansion/version.txt";

	/**
	 * A run can read the release file from elsewhere, e.g. a file: URL on its own machine.
	 */
	public static final String URL_PROPERTY = "thermalexpansion.versionUrl";

	public static void checkForNewVersion() {

		Thread versionCheckThread = new VersionCheckThread();
		versionCheckThread.start();
	}

	public static String getCurrentVersion() {

		return "2.1.1.0";
	}

	public static String getLatestVersion() {

		return latest;
	}

	public static String getLatestMCVersion() {

		return latestMC;
	}

	public static String getVersionDescription() {

		return description;
	}

	public static boolean isCriticalUpdate() {

		return criticalUpdate;
	}

	public static boolean isNewVersionAvailable() {

		return newVersion;
	}

	public static boolean isMinecraftOutdated() {

		return newMinecraftVersion;
	}

	public static boolean isVersionCheckComplete() {

		return versionCheckComplete;
	}

	// True for before, false for same or after.
	public static boolean beforeTargetVersion(String testVersion, String targetVersion) {

		String[] testTokens = testVersion.trim().split("\\.");
		String[] targetTokens = targetVersion.trim().split("\\.");

		int v, t;

		// A fourth part starting with "a" makes the test version never count as before any target.
		if (testTokens.length >= 4 && testTokens[3].startsWith("a")) {
			return false;
		}

		for (int i = 0; i < testTokens.length; i++) {
			v = Integer.valueOf(testTokens[i]);
			t = Integer.valueOf(targetTokens[i]);

			if (v < t) {
				return true;
			} else if (v > t) {
				return false;
			}
		}

		return false;
	}

	// True for after, false for same or before.
	public static boolean afterTargetVersion(String testVersion, String targetVersion) {

		String[] testTokens = testVersion.trim().split("\\.");
		String[] targetTokens = targetVersion.trim().split("\\.");

		int v, t;

		// A fourth part starting with "a" makes the test version always count as after any target.
		// Otherwise the first larger part gives true, and equal versions give false.
		if (testTokens.length >= 4 && testTokens[3].startsWith("a")) {
			return true;
		}

		for (int i = 0; i < testTokens.length; i++) {
			v = Integer.valueOf(testTokens[i]);
			t = Integer.valueOf(targetTokens[i]);

			if (v > t) {
				return true;
			} else if (v < t) {
				return false;
			}
		}

		return false;
	}

	private static class VersionCheckThread extends Thread {

		public VersionCheckThread() {

		}

		@Override
		public void run() {

			try {
				// When the system property named by URL_PROPERTY is set, it replaces the built-in
				// release address.
				URL versionFile = new URL(System.getProperty(URL_PROPERTY, RELEASE_URL));
				BufferedReader reader = new BufferedReader(new InputStreamReader(versionFile.openStream()));

				try {
					latest = reader.readLine();
					description = reader.readLine();
					// Boolean.parseBoolean gives false for anything except "true" in any case,
					// including a missing line.
					criticalUpdate = Boolean.parseBoolean(reader.readLine());
					latestMC = reader.readLine();
				} finally {
					reader.close();
				}

				if (beforeTargetVersion(getCurrentVersion(), latest)) {
					Utils.coreLog.log(Level.INFO, "An updated version of Thermal Expansion is available: " + latest + ".");
					newVersion = true;

					if (criticalUpdate) {
						Utils.coreLog.log(Level.INFO, "This update has been marked as CRITICAL and will ignore notification suppression.");
					}
					// This compares against the fixed 1.4.5 baseline and runs only when a newer
					// mod version was found.
					if (beforeTargetVersion("1.4.5", latestMC)) {
						newMinecraftVersion = true;
						Utils.coreLog.log(Level.INFO, "This update is for Minecraft " + latestMC + ".");
					}
				}
			} catch (Exception e) {
				// Failed to get version information.
				Utils.coreLog.log(Level.WARNING, "Version Check Failed: " + e.getMessage());
			}
			// Set after the catch, so it is reached on success and after any exception, such as
			// Integer.valueOf throwing on a malformed version line.
			versionCheckComplete = true;
		}
	}
}
