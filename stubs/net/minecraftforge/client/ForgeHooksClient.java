// Stand-in for Forge's client texture hook.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class ForgeHooksClient {

	/** Binds the texture at path; throws when it is missing. */
	public static void bindTexture(String path, int subID) {
		GL11.glBindTexture(3553, Minecraft.x().o.b(path));
	}
}
