package thermalexpansion.core.render;

import java.util.Random;

import net.minecraftforge.client.ForgeHooksClient;

import unnamed.TextureFX;
import unnamed.bap;

/**
 * Animates one 16 by 16 icon of a texture sheet as a slowly swirling liquid: each pixel's
 * intensity drifts and blends with its neighbours, and is shown as a colour between the minimum
 * and maximum of each channel.
 */
public class TextureLiquidFX extends TextureFX {

	int rMin, rMax, gMin, gMax, bMin, bMax;
	String textureFile;

	/**
	 * Two buffers, swapped each tick, so every pixel is averaged from the previous frame only.
	 */
	float[] intensity = new float[256];
	float[] nextIntensity = new float[256];
	Random random = new Random();

	public TextureLiquidFX(int rMin, int rMax, int gMin, int gMax, int bMin, int bMax, int iconIndex, String textureFile) {

		super(iconIndex);
		this.rMin = rMin;
		this.rMax = rMax;
		this.gMin = gMin;
		this.gMax = gMax;
		this.bMin = bMin;
		this.bMax = bMax;
		this.textureFile = textureFile;
	}

	@Override
	public void onTick() {

		for (int i = 0; i < 256; i++) {
			int x = i & 15;
			int y = i >> 4;
			// x + 15 & 15 is x - 1 wrapped round: x 0 gives 15, so the icon tiles.
			float sum = intensity[i] + intensity[(x + 15 & 15) + y * 16] + intensity[(x + 1 & 15) + y * 16] + intensity[x + (y + 15 & 15) * 16] + intensity[x + (y + 1 & 15) * 16];
			// Noise of up to 0.1 either way keeps the pattern moving; the result is clamped to
			// 0..1.
			float value = sum / 5.0F + (random.nextFloat() - 0.5F) * 0.2F;

			nextIntensity[i] = Math.max(0.0F, Math.min(1.0F, value));
		}
		float[] swap = intensity;
		intensity = nextIntensity;
		nextIntensity = swap;

		for (int i = 0; i < 256; i++) {
			// Intensity 0.5 between 100 and 200 gives 150; the byte cast keeps its low 8 bits.
			imageData[i * 4 + 0] = (byte) (rMin + intensity[i] * (rMax - rMin));
			imageData[i * 4 + 1] = (byte) (gMin + intensity[i] * (gMax - gMin));
			imageData[i * 4 + 2] = (byte) (bMin + intensity[i] * (bMax - bMin));
			imageData[i * 4 + 3] = (byte) 255;
		}
	}

	/**
	 * The icon belongs to the liquid sheet, not to the game's own.
	 */
	@Override
	public void bindImage(bap renderEngine) {

		ForgeHooksClient.bindTexture(textureFile, 0);
	}

}
