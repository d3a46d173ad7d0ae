// Stand-in for LWJGL's OpenGL 1.1 calls (no GL context here: every call does nothing).
package org.lwjgl.opengl;

public class GL11 {

	public static final int GL_LIGHTING = 2896;
	public static final int GL_COMPILE = 4864;

	public static void glBindTexture(int target, int texture) {
	}

	public static void glCallList(int list) {
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
	}

	public static void glDisable(int cap) {
	}

	public static void glEnable(int cap) {
	}

	public static void glNewList(int list, int mode) {
	}

	public static void glEndList() {
	}

	public static void glPushMatrix() {
	}

	public static void glPopMatrix() {
	}

	public static void glTranslated(double x, double y, double z) {
	}
}
