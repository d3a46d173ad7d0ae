/*
 * Registered as a client tick handler. At the end of each client tick it waits for a player to be
 * present and for the version check to report a newer version. It then posts the notice lines once
 * per game run, and noticeShown stops further checks.
 */
package thermalexpansion.core;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;

import thermalexpansion.core.utils.VersionUtils;

import unnamed.qx;

/**
 * Tells the player once, in chat, of a newer version found by the version check, when update
 * notices are on or the update is critical.
 */
public class TickHandlerVersion implements ITickHandler {

	public static TickHandlerVersion instance = new TickHandlerVersion();

	/**
	 * Set only once a notice is sent; with notices off and a non-critical update it stays false,
	 * so the check repeats every tick without output.
	 */
	boolean noticeShown = false;

	@Override
	public void tickStart(EnumSet type, Object... tickData) {

	}

	@Override
	public void tickEnd(EnumSet type, Object... tickData) {

		// The player is null until a world is joined, so the notice waits until then.
		qx player = Minecraft.x().g;

		if (noticeShown || player == null || !VersionUtils.isNewVersionAvailable()) {
			return;
		}
		if (PropsCore.enableUpdateNotice || VersionUtils.isCriticalUpdate()) {
			player.a("A new version of Thermal Expansion is available: " + VersionUtils.getLatestVersion() + ". " + VersionUtils.getVersionDescription());

			if (VersionUtils.isCriticalUpdate()) {
				player.a("This update has been marked as CRITICAL.");
			}
			if (VersionUtils.isMinecraftOutdated()) {
				player.a("This update is for Minecraft " + VersionUtils.getLatestMCVersion() + ".");
			}
			noticeShown = true;
		}
	}

	@Override
	public EnumSet ticks() {

		// Runs only on client ticks, where the local player used above exists.
		return EnumSet.of(TickType.CLIENT);
	}

	@Override
	public String getLabel() {

		return "thermalexpansion.version";
	}

}
