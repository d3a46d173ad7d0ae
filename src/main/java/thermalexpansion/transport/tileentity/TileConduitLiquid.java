/*
 * Runs a liquid conduit whose liquid is held in the single tank of the GridLiquid it belongs to,
 * shared with every conduit joined to it. placeBlock joins a neighbour's grid or starts one,
 * breakBlock leaves it and, when the network may have split, rebuilds each side through
 * updateGridIfNull and the recursive updateGrid. On the server, g builds a missing grid, lets node
 * conduits move liquid through the grid, and sends a description packet only when the grid's
 * liquid id, meta or level has changed. A conduit touching any tank container or liquid machine
 * that is not a conduit is a node. The tank interface methods all forward to the grid tank and
 * give 0 or null while there is no grid.
 */
package thermalexpansion.transport.tileentity;

import buildcraft.core.IMachine;

import java.util.ConcurrentModificationException;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.GridLiquid;
import thermalexpansion.transport.PropsTransport;

import unnamed.anq;
import unnamed.bq;
import unnamed.eg;
import unnamed.qx;

public class TileConduitLiquid extends TileConduitRoot implements IPacketTileHandler, ITankContainer {

	/**
	 * Set by checkIfNode and updateGrid when a side is OTHER; decides between addNode and
	 * addConduit, and in g only nodes call transferLiquid.
	 */
	public boolean isNode;
	/**
	 * Null until placement or a rebuild sets it.
	 */
	public GridLiquid myGrid;
	/**
	 * Liquid id, meta and level are copies of the grid's values, compared each tick in g to tell
	 * when a new packet is needed.
	 */
	public int liquidID;
	public int liquidMeta;
	public int liquidLevel;
	public int liquidAmount;
	/**
	 * This conduit's share of the grid tank as of the last save by b; onChunkUnload drains this
	 * amount.
	 */
	public int lastWriteStorage;

	/**
	 * Built on the client from packets; its amount is held at 1, so it only tells which liquid to
	 * light and draw.
	 */
	LiquidStack renderLiquid;

	private static int descPacketId;

	public TileConduitLiquid() {
		isNode = false;
		liquidID = 0;
		liquidMeta = 0;
		liquidLevel = 0;
		liquidAmount = 0;
		lastWriteStorage = 0;
		renderLiquid = new LiquidStack(0, 0, 0);
	}

	/**
	 * Zero is refused and the old id kept; the result says whether the id was stored.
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

		// Room for 7 bytes (mode, then six sides) and 3 ints (id, meta, level), in the order
		// handleTilePacket reads them.
		Payload payload = new Payload(0, 7, 3, 0, 0);
		payload.bytePayload[0] = myMode;

		for (int i = 0; i < 6; i++) {
			payload.bytePayload[i + 1] = sideConfig[i];
		}
		payload.intPayload[0] = liquidID;
		payload.intPayload[1] = liquidMeta;
		payload.intPayload[2] = liquidLevel;

		PacketTile packet = new PacketTile(descPacketId, l, m, n, payload);
		return packet.getPacket();
	}

	/* Convenience Function */
	public void sendDescPacket() {

		// Packets go out only from the server side.
		if (Utils.isServerWorld(k)) {
			PacketUtils.sendToPlayers(l(), k, l, m, n, 192);
		}
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		// Reads the layout written by l(): byte 0 is the mode, bytes 1 to 6 the sides.
		myMode = packet.payload.bytePayload[0];

		for (int i = 0; i < 6; i++) {
			sideConfig[i] = packet.payload.bytePayload[i + 1];
		}

		renderLiquid.itemID = packet.payload.intPayload[0];
		renderLiquid.itemMeta = packet.payload.intPayload[1];
		renderLiquid.amount = 1;

		liquidLevel = packet.payload.intPayload[2];

		k.i(l, m, n);
		k.z(l, m, n);
	}

	@Override
	public int getLightValue() {

		// The client has no grid, so it uses the liquid from the last packet; a server conduit
		// without a grid gives 0.
		if (Utils.isClientWorld(k)) {
			return LiquidRegistry.getLiquidLightLevel(this.renderLiquid);
		}
		if (this.myGrid != null) {
			return LiquidRegistry.getLiquidLightLevel(this.myGrid.myTank.getLiquid());
		}
		return 0;
	}

	@Override
	public int getRenderId() {

		return PropsTransport.Conduits.LIQUID.ordinal();
	}

	@Override
	public LiquidStack getRenderLiquid() {

		return this.renderLiquid;
	}

	@Override
	public int getRenderLiquidLevel() {

		return this.liquidLevel;
	}

	@Override
	public void breakBlock() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		conduitInvalid = true;
		TileConduitLiquid[] allSides = getAdjacentConduits(-1);
		// Counts neighbours that are on CONDUIT sides and still pass canConnectTo.
		int sideCounter = 0;
		for (int i = 0; i < 6; i++) {
			if ((allSides[i] != null) && (sideConfig[i] == SideInfo.CONDUIT)) {
				sideCounter++;
			}
		}
		if (myGrid != null) {
			if (isNode) {
				myGrid.removeNode(this);
			} else {
				myGrid.removeConduit(this);
			}
		}
		// With two or more joined neighbours, removing this conduit may split the network. The old
		// grid is dropped and each side rebuilds its own. All neighbours are nulled first, so a
		// rebuild from one side does not stop at a neighbour still holding the old grid. A conduit
		// not yet in a grid splits none.
		if (sideCounter > 1 && myGrid != null) {
			myGrid.destroy();
			for (int i = 0; i < 6; i++) {
				if ((allSides[i] != null) && (sideConfig[i] == SideInfo.CONDUIT)) {
					allSides[i].myGrid = null;
				}
			}
			for (int i = 0; i < 6; i++) {
				if ((allSides[i] != null) && (sideConfig[i] == SideInfo.CONDUIT)) {
					allSides[i].updateGridIfNull();
				}
			}
		}
	}

	@Override
	public void placeBlock() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		// Runs first so isNode is known before choosing addNode or addConduit below.
		checkIfNode();
		TileConduitLiquid[] allSides = getAdjacentConduits(-1);
		int sideCounter = 0;
		for (int i = 0; i < 6; i++) {
			if (allSides[i] != null) {
				sideCounter++;
			}
		}
		// With several neighbours the first in side order 0 to 5 gives this conduit its grid; each
		// later neighbour whose grid lacks this conduit has its grid merged in with setNewGrid.
		// Example: neighbours on sides 1 and 4 in different grids, so this conduit joins side 1's
		// grid and side 4's grid is merged into it.
		if (sideCounter > 1) {
			for (int i = 0; i < 6; i++) {
				if (allSides[i] != null) {
					if (needsGrid) {
						myGrid = allSides[i].myGrid;
						if (!isNode) {
							myGrid.addConduit(this);
						} else {
							myGrid.addNode(this);
						}
						needsGrid = false;
					} else if (!allSides[i].myGrid.contains(this)){
						allSides[i].myGrid.setNewGrid(myGrid);
					}
				}
			}
		} else if (sideCounter == 1) {
			for (int i = 0; i < 6; i++) {
				if (allSides[i] != null) {
					myGrid = allSides[i].myGrid;
					if (!isNode) {
						myGrid.addConduit(this);
					} else {
						myGrid.addNode(this);
					}
					needsGrid = false;
					// Cleared here too, since the return skips the last line.
					this.placingBlock = false;
					return;
				}
			}
		} else {
			// No joinable neighbour, so the conduit starts its own grid.
			myGrid = new GridLiquid(k);
			if (!isNode) {
				myGrid.addConduit(this);
			} else {
				myGrid.addNode(this);
			}
			needsGrid = false;
		}
		// Once false, g may build a grid for a conduit still marked as needing one.
		this.placingBlock = false;
	}

	@Override
	public void changeMode(qx thePlayer) {

		// Only nodes switch; the mode cycles 0 (OUTPUT), 1 (INPUT), 0.
		if (isNode) {
			myMode++;
			myMode %= 2;
			myGrid.changeMode(this);
			checkConnections();
			sendDescPacket();
		}
	}

	@Override
	public boolean wrenchAction(qx thePlayer, int side) {

		// Needs a grid and a non-zero liquid id.
		if (myGrid == null || liquidID == 0) {
			return false;
		}
		// Only a closed side can be opened, and only toward a conduit holding the same liquid or
		// none (id 0); both facing sides become CONDUIT and the neighbour's grid is merged into
		// this one.
		if (sideConfig[side] == SideInfo.NONE) {
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, side);
			anq theTile = k.q(coords[0], coords[1], coords[2]);
			if (theTile instanceof TileConduitLiquid) {
				TileConduitLiquid theCond = (TileConduitLiquid) theTile;
				if ((this.liquidID == theCond.liquidID) || (theCond.liquidID == 0)) {
					sideConfig[side] = SideInfo.CONDUIT;
					sendDescPacket();
					theCond.sideConfig[BlockUtils.SIDE_OPPOSITE[side]] = SideInfo.CONDUIT;
					theCond.myGrid.setNewGrid(this.myGrid);
					theCond.sendDescPacket();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void checkConnections() {

		// Unlike checkIfNode, this leaves isNode alone and only recomputes the side bytes.
		anq[] theReceptors = getAdjacentTankContainers(-1);

		for (int i = 0; i < 6; i++) {
			if (theReceptors[i] == null) {
				sideConfig[i] = SideInfo.NONE;
			} else if (theReceptors[i] instanceof TileConduitLiquid) {
				if (canConnectTo((TileConduitLiquid) theReceptors[i])) {
					sideConfig[i] = SideInfo.CONDUIT;
				}
			} else {
				sideConfig[i] = SideInfo.OTHER;
			}
		}
	}

	@Override
	public void onNeighborBlockChange() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		checkIfNode();
		sendDescPacket();
	}

	public boolean canConnectTo(TileConduitLiquid theCond) {

		// Before both have grids the liquid ids must match (0 matches 0); once both have one, only
		// the same grid instance counts.
		if (this.myGrid == null || theCond.myGrid == null) {
			return this.liquidID == theCond.liquidID;
		}
		return this.myGrid == theCond.myGrid;
	}

	public boolean canTransfer() {

		// True only in mode 0, OUTPUT.
		if (myMode == ModeInfo.OUTPUT) /* OUTPUT LIQUIDS */{
			return true;
		}
		return false;
	}

	public void onChunkUnload() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		// Takes the share that b last saved with this conduit out of the shared tank before
		// leaving the grid.
		if (myGrid != null) {
			myGrid.myTank.drain(this.lastWriteStorage, true);
			if (isNode) {
				myGrid.removeNode(this);
			} else {
				myGrid.removeConduit(this);
			}
		}
	}

	@Override
	public void g() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		// Waits until placement has finished.
		if (this.needsGrid && !this.placingBlock) {
			updateGridIfNull();
		}
		if (this.isNode && (myGrid != null)) {
			this.myGrid.transferLiquid(this);
		}
		// Liquid fields and a packet are updated only when id, meta or level differs, so a steady
		// grid sends nothing.
		if (myGrid != null) {
			this.myGrid.updateRender(this);
			if ((myGrid.liquidLevel != this.liquidLevel) || (myGrid.liquidID != this.liquidID) || (myGrid.liquidMeta != this.liquidMeta)) {
				this.liquidID = this.myGrid.liquidID;
				this.liquidMeta = this.myGrid.liquidMeta;
				this.liquidLevel = this.myGrid.liquidLevel;
				sendDescPacket();
			}
		}
	}

	/**
	 * Opens closed sides toward conduits in the same grid instance, marking and resending both
	 * ends.
	 */
	public void updateConnections() {

		for (int i = 0; i < 6; i++) {
			if (sideConfig[i] == SideInfo.NONE) {
				int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, i);
				anq theTile = k.q(coords[0], coords[1], coords[2]);
				if (theTile instanceof TileConduitLiquid) {
					TileConduitLiquid theCond = (TileConduitLiquid) theTile;
					if (this.myGrid == theCond.myGrid) {
						sideConfig[i] = SideInfo.CONDUIT;
						sendDescPacket();
						theCond.sideConfig[BlockUtils.SIDE_OPPOSITE[i]] = SideInfo.CONDUIT;
						theCond.sendDescPacket();
					}
				}
			}
		}
	}

	/**
	 * Moves this conduit from its old grid to theGrid with its share, then spreads theGrid depth
	 * first over CONDUIT sides. Example: a share of 250 from an old tank of 1000 leaves 750 there
	 * and adds 250 to the new tank.
	 */
	public void updateGrid(int from, GridLiquid theGrid) {

		this.needsGrid = false;
		int oldLiquid = 0;
		LiquidStack oldStack = null;
		if (this.myGrid != null) {
			oldLiquid = myGrid.getSharedAmount(this);
			oldStack = myGrid.myTank.getLiquid();
			// The share leaves the old tank, so the conduits that follow do not take it again.
			myGrid.myTank.drain(oldLiquid, true);
			if (this.isNode) {
				this.myGrid.removeNode(this);
			} else {
				this.myGrid.removeConduit(this);
			}
		}
		this.myGrid = theGrid;
		if (this.isNode) {
			this.myGrid.addNode(this);
		} else {
			this.myGrid.addConduit(this);
		}
		// The old share is added to the liquid in the new tank, or becomes it when that tank is empty.
		if (myGrid.myTank.getLiquid() != null) {
			myGrid.myTank.getLiquid().amount += oldLiquid;
		} else if (oldLiquid > 0) {
			myGrid.myTank.setLiquid(new LiquidStack(oldStack.itemID, oldLiquid, oldStack.itemMeta));
		}
		// Any OTHER side also turns a plain conduit into a node of the new grid.
		for (int i = 0; i < 6; i++) {
			if (sideConfig[i] == SideInfo.CONDUIT) {
				int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, i);
				TileConduitLiquid curCon = (TileConduitLiquid) k.q(coords[0], coords[1], coords[2]);
				// Skips conduits being broken and those already in theGrid, which stops the
				// recursion looping back.
				if ((curCon != null) && !curCon.conduitInvalid && !theGrid.contains(curCon)) {
					curCon.updateGrid(BlockUtils.SIDE_OPPOSITE[i], theGrid);
				}
			}
			if ((sideConfig[i] == SideInfo.OTHER) && !this.isNode) {
				this.myGrid.removeConduit(this);
				isNode = true;
				myGrid.addNode(this);
			}
		}
	}

	/**
	 * The new grid starts with this conduit's level. From breakBlock, a neighbour already reached
	 * by an earlier neighbour's spread has a grid again and is skipped.
	 */
	public void updateGridIfNull() {

		if (myGrid == null) {
			GridLiquid newGrid = new GridLiquid(k);
			newGrid.liquidLevel = this.liquidLevel;
			updateGrid(-1, newGrid);
		}
	}

	/**
	 * Index i holds the neighbour on side i if it is a joinable conduit, a tank container with
	 * tanks on that side, or a machine that manages liquids, otherwise null; lastSide is skipped,
	 * and -1 skips none.
	 */
	public anq[] getAdjacentTankContainers(int lastSide) {

		anq[] ret = new anq[6];
		anq curTile = null;
		for (int i = 0; i < 6; i++) {
			if (i != lastSide) {
				curTile = k.q(l + BlockUtils.SIDE_COORD_MOD[i][0], m + BlockUtils.SIDE_COORD_MOD[i][1], n + BlockUtils.SIDE_COORD_MOD[i][2]);
				if (curTile instanceof TileConduitLiquid) {
					if (canConnectTo((TileConduitLiquid) curTile)) {
						ret[i] = curTile;
					}
				} else if (curTile instanceof ITankContainer && ((ITankContainer) curTile).getTanks(ForgeDirection.values()[i]) != null) {
					ret[i] = curTile;
				} else if (curTile instanceof IMachine && ((IMachine) curTile).manageLiquids()) {
					ret[i] = curTile;
				}
			}
		}
		return ret;
	}

	/**
	 * Same scan, keeping only joinable conduits.
	 */
	public TileConduitLiquid[] getAdjacentConduits(int lastSide) {

		TileConduitLiquid[] ret = new TileConduitLiquid[6];
		anq curTile = null;
		for (int i = 0; i < 6; i++) {
			if (i != lastSide) {
				curTile = k.q(l + BlockUtils.SIDE_COORD_MOD[i][0], m + BlockUtils.SIDE_COORD_MOD[i][1], n + BlockUtils.SIDE_COORD_MOD[i][2]);
				if (curTile instanceof TileConduitLiquid) {
					if (canConnectTo((TileConduitLiquid) curTile)) {
						ret[i] = (TileConduitLiquid) curTile;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * One OTHER side makes this a node and moves it to the grid's node list; with none it becomes
	 * a plain conduit again.
	 */
	public void checkIfNode() {

		boolean noneFound = true;

		anq[] theReceptors = getAdjacentTankContainers(-1);

		for (int i = 0; i < 6; i++) {
			if (theReceptors[i] == null) {
				sideConfig[i] = SideInfo.NONE;
			} else if (theReceptors[i] instanceof TileConduitLiquid) {
				sideConfig[i] = SideInfo.CONDUIT;
			} else {
				sideConfig[i] = SideInfo.OTHER;
				this.isNode = true;
				noneFound = false;
				if (myGrid != null) {
					this.myGrid.removeConduit(this);
					this.myGrid.addNode(this);
				}
			}
		}
		if (noneFound) {
			this.isNode = false;
			if (myGrid != null) {
				this.myGrid.removeNode(this);
				this.myGrid.addConduit(this);
			}
		}
	}

	/**
	 * Tries a fill with a copy of the grid liquid sized availableLiquid, then drains exactly what
	 * was accepted and fills for real. Example: 100 offered, neighbour takes 40, so 40 is drained
	 * and the real fill's result is returned. Conduits, other tiles and a
	 * ConcurrentModificationException all give 0.
	 */
	public int transferLiquid(int side, int availableLiquid) {

		if (myGrid.myTank.getLiquid() == null) {
			return 0;
		}
		try {
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, side);
			anq tile = k.q(coords[0], coords[1], coords[2]);
			if (tile instanceof TileConduitLiquid) {
				return 0;
			} else if (tile instanceof ITankContainer) {
				ITankContainer tankTile = (ITankContainer) tile;
				LiquidStack tempLiquid = myGrid.myTank.getLiquid().copy();
				tempLiquid.amount = availableLiquid;
				// The neighbour is filled from its side facing this conduit.
				int amountSent = tankTile.fill(ForgeDirection.values()[side].getOpposite(), tempLiquid, false);
				if (amountSent > 0) {
					return tankTile.fill(ForgeDirection.values()[side].getOpposite(), myGrid.myTank.drain(amountSent, true), true);
				}
			}
		} catch (ConcurrentModificationException e) {
		}
		return 0;
	}

	public void extractLiquid(int side) {

		if (!k.B(l, m, n)) {
			return;
		}
		try {
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, side);
			anq tile = k.q(coords[0], coords[1], coords[2]);
			if (tile instanceof TileConduitLiquid) {
				return;
			} else if (tile instanceof ITankContainer) {
				ITankContainer tankTile = (ITankContainer) tile;
				// Takes at most the free space or the throughput, whichever is smaller. Example:
				// capacity 1000, 900 stored, throughput 200, so 100.
				int maxInput = Math.min(this.myGrid.myTank.getCapacity() - this.myGrid.getLiquidAmount(), this.myGrid.liquidThroughput);
				LiquidStack returned = tankTile.drain(ForgeDirection.values()[side].getOpposite(), maxInput, false);
				// A tried drain comes first; an empty tank takes the drained stack, a matching
				// liquid adds its amount, and a different liquid leaves the neighbour untouched.
				if (returned != null) {
					if (this.myGrid.myTank.getLiquid() == null) {
						this.myGrid.myTank.setLiquid(tankTile.drain(ForgeDirection.values()[side].getOpposite(), maxInput, true).copy());
					} else if (myGrid.myTank.getLiquid().isLiquidEqual(returned)) {
						this.myGrid.myTank.getLiquid().amount +=
						    tankTile.drain(ForgeDirection.values()[side].getOpposite(), maxInput, true).copy().amount;
					}
				}
			}
		} catch (ConcurrentModificationException e) {
		}
	}

	@Override
	public void a(bq data) {

		super.a(data);
		this.liquidAmount = data.e("liquid.amount");
		this.liquidID = data.e("liquid.ID");
		this.liquidMeta = data.e("liquid.meta");
	}

	/**
	 * Liquid keys are written only while there is a grid; the saved amount is this conduit's
	 * share, also kept in lastWriteStorage.
	 */
	@Override
	public void b(bq data) {

		super.b(data);
		if (myGrid != null) {
			if (myGrid.myTank.getLiquid() != null) {
				this.lastWriteStorage = this.myGrid.getSharedAmount(this);
				data.a("liquid.amount", this.lastWriteStorage);
				data.a("liquid.ID", this.myGrid.myTank.getLiquid().itemID);
				data.a("liquid.meta", this.myGrid.myTank.getLiquid().itemMeta);
			} else {
				data.a("liquid.amount", 0);
				data.a("liquid.ID", 0);
				data.a("liquid.meta", 0);
			}
		}
	}

	/* ITankContainer */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {
		// Both fill forms ignore side and tank index and go to the grid tank.
		if (myGrid != null) {
			return myGrid.myTank.fill(resource, doFill);
		}
		return 0;
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {
		if (myGrid != null) {
			return myGrid.myTank.fill(resource, doFill);
		}
		return 0;
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		// Both drain forms likewise ignore side and tank index.
		if (myGrid != null) {
			return myGrid.myTank.drain(maxDrain, doDrain);
		}
		return null;
	}

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {
		if (myGrid != null) {
			return myGrid.myTank.drain(maxDrain, doDrain);
		}
		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {
		// One shared tank for every direction.
		if (myGrid != null) {
			return new ILiquidTank[] { myGrid.myTank };
		}
		return null;
	}

	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {
		if (myGrid != null) {
			return myGrid.myTank;
		}
		return null;
	}

}
