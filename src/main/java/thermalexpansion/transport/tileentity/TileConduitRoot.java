/*
 * Holds the state all conduits share: six side connection bytes, a mode, an output tracker and
 * flags for grid setup and placement, and saves and loads them. Subclasses supply the render,
 * placement, mode and connection hooks. It also keeps frame and per-side texture state for
 * painting.
 */
package thermalexpansion.transport.tileentity;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.api.core.IPaintableTile;
import thermalexpansion.api.core.PaintableInfo;
import thermalexpansion.api.core.SidedTexture;

import unnamed.anq;
import unnamed.bq;
import unnamed.qx;

public abstract class TileConduitRoot extends anq implements IPaintableTile {

	/**
	 * Starts true; cleared once the conduit is in a grid.
	 */
	protected boolean needsGrid;
	protected boolean conduitInvalid;
	/**
	 * True from construction until placement ends; loading saved data clears it too.
	 */
	protected boolean placingBlock;
	/**
	 * One byte per side, values from SideInfo.
	 */
	public byte[] sideConfig;
	public byte myMode;
	public byte outputTracker;

	public TileConduitRoot() {

		needsGrid = true;
		conduitInvalid = false;
		placingBlock = true;
		sideConfig = new byte[] { 0, 0, 0, 0, 0, 0 };
		myMode = 0;
		outputTracker = 0;
	}

	public int getLightValue() {

		return 0;
	}

	public abstract int getRenderId();

	public abstract LiquidStack getRenderLiquid();

	public abstract int getRenderLiquidLevel();

	public abstract void breakBlock();

	public abstract void placeBlock();

	public abstract void changeMode(qx thePlayer);

	public abstract void checkConnections();

	public abstract void onNeighborBlockChange();

	public abstract boolean canTransfer();

	public abstract boolean wrenchAction(qx thePlayer, int side);

	@Override
	public void a(bq data) {

		super.a(data);
		placingBlock = false;
		sideConfig = data.j("side.array");
		// An empty array becomes six NONE sides so sides 0 to 5 can still be indexed.
		if (sideConfig.length == 0) {
			sideConfig = new byte[] { 0, 0, 0, 0, 0, 0 };
		}
		myMode = data.c("mode");
		outputTracker = data.c("output");
		// Keeps a loaded mode at 0 or 1.
		myMode %= 2;
	}

	@Override
	public void b(bq data) {

		super.b(data);
		data.a("mode", myMode);
		data.a("output", outputTracker);
		data.a("side.array", sideConfig);
		data.a("version", "2.1.1.0");
	}

	/* OTHER */
	protected static class SideInfo {

		public static final byte NONE = 0, CONDUIT = 1, OTHER = 2;
	}

	protected static class ModeInfo {

		public static final byte OUTPUT = 0, INPUT = 1;
	}

	public enum LiquidRenderInfo {
		EMPTY, LOW, LOW_MED, MEDIUM, MED_HIGH, HIGH, FULL
	}

	/* IPAINTABLETILE */
	public PaintableInfo paintInfo = new PaintableInfo();
	
	@Override
	public void setSideTexture(String textureFile, int textureIndex, int side) {

		// Sides 6 and above are ignored.
		if(side < 6) {
			this.paintInfo.textures[side] = new SidedTexture(textureFile, textureIndex);
		}
	}

	@Override
	public SidedTexture getSideTexture(int side) {

		if(side < 6 && side >= 0) {
			return this.paintInfo.textures[side];
		}
		// Sides outside 0 to 5 get a new SidedTexture rather than null.
		return new SidedTexture("", 0);
	}

	@Override
	public void removeFrame() {

		this.paintInfo.hasFrame = false;
	}

	@Override
	public boolean isPaintable() {

		return this.paintInfo.hasFrame;
	}

	@Override
	public boolean applyFrame() {

		// Returns true only when a frame is newly added.
		if(this.paintInfo.hasFrame) {
			return false;
		}
		this.paintInfo.hasFrame = true;
		return true;
	}
}
