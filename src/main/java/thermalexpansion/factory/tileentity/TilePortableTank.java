/*
 * Runs one 8000-unit liquid tank that stacks vertically with others of its kind. Liquid offered
 * from below or a side-neutral direction overflows into a stacked tank above, and in push mode
 * each g() call moves liquid into the container below. placeBlock and onNeighborBlockChange keep
 * sideConfig in step with the real neighbours; fill and transferLiquid cast the neighbour on its
 * strength, so it must stay accurate. Changes set needsUpdate, and needsUpdate() sends clients a
 * packet only when the fill level moves enough. handleTilePacket applies that packet on the
 * client, while a() and b() persist the mode and liquid.
 */
package thermalexpansion.factory.tileentity;

import cpw.mods.fml.common.Side;

import unnamed.qx;
import unnamed.bq;
import unnamed.eg;
import unnamed.anq;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;

public class TilePortableTank extends TileTERoot implements IPacketTileHandler, ITankContainer {

	/**
	 * Units pushed per call into a non-tank container; a stacked tank below gets five times this,
	 * 500.
	 */
	static final int		RATE				= 100;
	/**
	 * Minimum change on the 0–99 display scale before needsUpdate() sends a packet.
	 */
	static final int		UPDATE_FACTOR		= 2;

	public static final int	MAX_LIQUID			= 8000;

	protected boolean		placingBlock		= true;
	protected boolean		needsUpdate			= false;

	// Neighbour configuration per side
	//    0 = no portable tank adjacent
	//    1 = portable tank adjacent
	byte[]					sideConfig			= new byte[] { 0, 0, 0, 0, 0, 0 };		// 0 = bottom, 1 = top

	public LiquidTank		myTank				= new LiquidTank(MAX_LIQUID);

	/**
	 * g() runs needsUpdate() only on ticks where getWorldTime() is a multiple of this.
	 */
	public static int		updateDelay			= 8;

	// true = push liquid downwards
	public boolean			myMode;

	/**
	 * Level last sent to clients: 0 when empty, otherwise 1–99.
	 */
	public int				lastDisplayList		= 0;

	private static int		descPacketId;

	/**
	 * An id of 0 is rejected with false and leaves the stored id unchanged; l() stamps every
	 * packet with this id.
	 */
	public static boolean setDescPacketId(int id) {

		if (id == 0) {
			return false;
		}
		descPacketId = id;
		return true;
	}

	@Override
	public eg l() {

		// Sized for the one boolean and three ints set below; an empty tank is encoded as id 0,
		// which handleTilePacket reads as no liquid.
		Payload payload = new Payload(1, 0, 3, 0, 0);
		payload.boolPayload[0] = myMode;
		if (myTank.getLiquid() != null) {
			payload.intPayload[0] = myTank.getLiquid().itemID;
			payload.intPayload[1] = myTank.getLiquid().itemMeta;
			payload.intPayload[2] = myTank.getLiquid().amount;
		} else {
			payload.intPayload[0] = 0;
			payload.intPayload[1] = 0;
			payload.intPayload[2] = 0;
		}

		PacketTile packet = new PacketTile(descPacketId, l, m, n, payload);
		return packet.getPacket();
	}

	@Override
	public void sendUpdatePacket(Side side) {

		// Server to client also refreshes rendering and light, since getLightValue depends on the
		// amount; client to server just sends; other combinations do nothing.
		if (Utils.isServerWorld(k) && side == Side.CLIENT) {
			PacketUtils.sendToPlayers(l(), k, l, m, n, 192);
			k.markBlockForRenderUpdate(l, m, n);
			k.updateAllLightTypes(l, m, n);
		} else if (Utils.isClientWorld(k) && side == Side.SERVER) {
			PacketUtils.sendToServer(l());
		}
	}

	/* IPacketTileHandler */
	@Override
	public void handleTilePacket(PacketTile packet) {

		if (Utils.isClientWorld(k)) {
			myMode = packet.payload.boolPayload[0];
			// An existing stack is overwritten in place; a new one takes the constructor order id,
			// amount, meta.
			if (packet.payload.intPayload[0] != 0) {
				if (myTank.getLiquid() != null) {
					myTank.getLiquid().itemID = packet.payload.intPayload[0];
					myTank.getLiquid().itemMeta = packet.payload.intPayload[1];
					myTank.getLiquid().amount = packet.payload.intPayload[2];
				} else {
					myTank.setLiquid(new LiquidStack(packet.payload.intPayload[0], packet.payload.intPayload[2], packet.payload.intPayload[1]));
				}
			} else {
				myTank.setLiquid(null);
			}
		}

	}

	public void needsUpdate() {

		if (Utils.isClientWorld(k)) {
			return;
		}

		int curDisplayList = 0;

		if (myTank.getLiquid() != null) {
			// 4000 units gives 0.5 × 99 = 49.5, stored as 49; 50 units gives 0.62, truncated to 0,
			// then raised to 1 so any liquid differs from empty.
			curDisplayList = (int) ((myTank.getLiquid().amount / (float) MAX_LIQUID) * 99);

			if (curDisplayList == 0) {
				curDisplayList = 1;
			}
		}

		// With a factor of 2, moving from 49 to 50 sends nothing, but 49 to 51 sends and records
		// 51.
		if (curDisplayList > lastDisplayList && curDisplayList >= lastDisplayList + UPDATE_FACTOR) {
			lastDisplayList = curDisplayList;
			sendUpdatePacket(Side.CLIENT);
		}
		if (curDisplayList < lastDisplayList && curDisplayList <= lastDisplayList - UPDATE_FACTOR) {
			lastDisplayList = curDisplayList;
			sendUpdatePacket(Side.CLIENT);
		}
	}

	// *** TANK WRAPPERS ***
	public LiquidStack getTankLiquid() {

		return myTank.getLiquid();
	}

	public void changeMode(qx thePlayer) {

		myMode = !myMode;
		sendUpdatePacket(Side.CLIENT);
	}

	/**
	 * Only bottom and top are recorded; unlike placeBlock, the mode is left alone.
	 */
	@Override
	public void onNeighborBlockChange() {

		int[] coords;
		anq theTile;

		// Set Bottom
		coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, 0);
		theTile = k.getBlockTileEntity(coords[0], coords[1], coords[2]);
		if (theTile instanceof TilePortableTank) {
			sideConfig[0] = 1;
		} else {
			sideConfig[0] = 0;
		}

		// Set Top
		coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, 1);
		theTile = k.getBlockTileEntity(coords[0], coords[1], coords[2]);
		if (theTile instanceof TilePortableTank) {
			sideConfig[1] = 1;
		} else {
			sideConfig[1] = 0;
		}

		needsUpdate();
	}

	public void placeBlock() {

		int[] coords;
		anq theTile;

		// Set Bottom
		coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, 0);
		theTile = k.getBlockTileEntity(coords[0], coords[1], coords[2]);
		if (theTile instanceof TilePortableTank) {
			// A tank placed on top of another starts in push mode.
			myMode = true;
			sideConfig[0] = 1;
		} else {
			sideConfig[0] = 0;
		}

		// Set Top
		coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, 1);
		theTile = k.getBlockTileEntity(coords[0], coords[1], coords[2]);
		if (theTile instanceof TilePortableTank) {
			sideConfig[1] = 1;
		} else {
			sideConfig[1] = 0;
		}

		needsUpdate();
	}

	@Override
	public void g() {

		// a() clears placingBlock, so the first g() after loading sends one packet to clients and
		// sets it back.
		if (!placingBlock) {
			sendUpdatePacket(Side.CLIENT);
			placingBlock = true;
		}
		if (Utils.isClientWorld(k)) {
			return;
		}

		// Throttles the level check that fill, drain and transferLiquid request.
		if (needsUpdate && k.getWorldTime() % updateDelay == 0) {
			needsUpdate();
		}

		if (myMode) {
			transferLiquid();
		}

		super.g();
	}

	protected void transferLiquid() {

		if (myTank.getLiquid() == null || myTank.getLiquid().amount == 0) {
			return;
		}

		int[] coords;
		int fillQty;
		int quantity;

		// Push into whatever is below.
		coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, 0);

		if (sideConfig[0] == 1) {
			TilePortableTank theTile = (TilePortableTank) k.getBlockTileEntity(coords[0], coords[1], coords[2]);

			// A full tank below is skipped, but a partly full one may still accept less than
			// offered.
			if (theTile.myTank.getLiquid() == null || theTile.myTank.getLiquid().amount != MAX_LIQUID) {
				fillQty = Math.min(myTank.getLiquid().amount, RATE * 5);

				// Filling from UP stops the tank below from overflowing back into this one.
				quantity = theTile.fill(ForgeDirection.UP, new LiquidStack(myTank.getLiquid().itemID, fillQty, myTank.getLiquid().itemMeta), true);

				if (quantity > 0) {
					// Only the accepted quantity is drained, so no liquid is lost or duplicated.
					myTank.drain(quantity, true);
					needsUpdate = true;
				}
			}
		} else {
			anq theTile = k.getBlockTileEntity(coords[0], coords[1], coords[2]);

			if (theTile instanceof ITankContainer) {
				fillQty = Math.min(myTank.getLiquid().amount, RATE);

				quantity = ((ITankContainer) theTile).fill(ForgeDirection.UP, new LiquidStack(myTank.getLiquid().itemID, fillQty, myTank.getLiquid().itemMeta), true);

				if (quantity > 0) {
					myTank.drain(quantity, true);
					needsUpdate = true;
				}
			}
		}
	}

	@Override
	public void a(bq data) {

		// Forces the state to be resent on the next g().
		super.a(data);
		placingBlock = false;

		myMode = data.getBoolean("process.mode");
		sideConfig = data.getByteArray("side.array");
		// An empty array is replaced with six zeros so indexes 0 and 1 stay valid.
		if (sideConfig.length == 0) {
			sideConfig = new byte[] { 0, 0, 0, 0, 0, 0 };
		}

		// b() writes no "tank" key for an empty tank, so the current liquid is then left
		// unchanged.
		if (data.hasKey("tank")) {
			LiquidStack liquid = new LiquidStack(0, 0, 0);
			liquid.readFromNBT(data.getCompoundTag("tank"));
			myTank.setLiquid(liquid);
		}
	}

	@Override
	public void b(bq data) {

		super.b(data);

		data.setBoolean("process.mode", myMode);
		data.setByteArray("side.array", sideConfig);
		if (myTank.getLiquid() != null) {
			data.setTag("tank", myTank.getLiquid().writeToNBT(new bq()));
		}

	}

	@Override
	public int getLightValue() {

		if (myTank.getLiquid() == null)
			return 0;

		int liquidLightLevel = LiquidRegistry.getLiquidLightLevel(myTank.getLiquid());

		// With a light level of 15, amounts up to 2000 give 7 and amounts of 6000 or more give 15;
		// 4000 gives 7 + 8 × 2000 / 4000 = 11.
		if (myTank.getLiquid().amount <= 2000) {
			return liquidLightLevel >> 1;
		} else if (myTank.getLiquid().amount >= 6000) {
			return liquidLightLevel;
		}

		return (liquidLightLevel >> 1) + (liquidLightLevel - (liquidLightLevel >> 1)) * (myTank.getLiquid().amount - 2000) / 4000;
	}

	// *** TANK INTERFACE ***
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// Fills from below are refused while pushing down onto a non-tank; the four horizontal
		// sides are refused; ordinal 6 passes.
		if (from.ordinal() == 0 && myMode && sideConfig[0] != 1)
			return 0;
		if (from.ordinal() > 1 && from.ordinal() < 6)
			return 0;

		// A tank holding a different liquid accepts nothing.
		if (myTank.getLiquid() != null && !myTank.getLiquid().isLiquidEqual(resource)) {
			return 0;
		}

		int theAmount = myTank.fill(resource, doFill);

		if (theAmount != 0) {
			needsUpdate = true;
		}
		// Overflow applies only when the fill did not come from above, so liquid pushed down is
		// never bounced back up.
		if (from.ordinal() != 1 && sideConfig[1] == 1 && theAmount == 0) {
			// This tank is full; pass everything to the tank above.
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, 1);
			TilePortableTank theTile = (TilePortableTank) k.getBlockTileEntity(coords[0], coords[1], coords[2]);
			return theTile.fill(ForgeDirection.DOWN, resource, doFill);
		}
		// Offering 1000 when 300 fit returns 300 plus whatever the tank above takes of the
		// remaining 700; with doFill false, both tanks are only simulated.
		if (from.ordinal() != 1 && sideConfig[1] == 1 && theAmount != resource.amount) {
			// Pass the remainder to the tank above.
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, 1);
			TilePortableTank theTile = (TilePortableTank) k.getBlockTileEntity(coords[0], coords[1], coords[2]);
			LiquidStack remaining = resource.copy();
			remaining.amount = resource.amount - theAmount;
			return theAmount + theTile.fill(ForgeDirection.DOWN, remaining, doFill);
		}

		return theAmount;
	}

	/**
	 * Indexed access always refuses; only the directional calls move liquid.
	 */
	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return 0;
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		if (from.ordinal() == 0 && myMode && sideConfig[0] != 1)
			return null;
		if (from.ordinal() > 1 && from.ordinal() < 6)
			return null;

		LiquidStack theLiquid = myTank.drain(maxDrain, doDrain);
		// Set even when nothing was drained.
		needsUpdate = true;
		return theLiquid;
	}

	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		// Only bottom and top expose the tank; horizontal sides and ordinal 6 get an empty array.
		if (direction.ordinal() > 1) {
			return new ILiquidTank[0];
		}

		return new ILiquidTank[] { myTank };
	}

	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		if (direction.ordinal() > 1) {
			return null;
		}

		return myTank;
	}

}
