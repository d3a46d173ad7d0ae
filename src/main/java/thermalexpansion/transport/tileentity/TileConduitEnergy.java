/*
 * Energy conduit tile belonging to a GridEnergy network that connected conduits share. placeBlock
 * joins a neighbour's grid, merges neighbouring grids or starts a new one. breakBlock leaves the
 * grid and, when neighbours could be split apart, rebuilds their grids through the recursive flood
 * in updateGrid. A tile next to a powered tile that is neither a conduit nor an IPipeTile becomes
 * a node, and each server-side g call on a node passes it to myGrid.transferEnergy. myMode and
 * sideConfig reach clients in the description packet, and b saves a node's grid energy under
 * energy.stored.
 */
package thermalexpansion.transport.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.transport.IPipeTile;

import java.util.ConcurrentModificationException;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.GridEnergy;
import thermalexpansion.transport.PropsTransport;

import unnamed.anq;
import unnamed.bq;
import unnamed.eg;
import unnamed.qx;

public class TileConduitEnergy extends TileConduitRoot implements IPacketTileHandler, IPowerReceptor {
	

	/**
	 * Set by checkIfNode and updateGrid; decides whether the tile sits in its grid's nodeList or
	 * conduitList.
	 */
	boolean isNode = false;
	public GridEnergy myGrid = null;
	public float tempEnergyStored = 0;
	/**
	 * Grid node energy recorded by the last b call, or 0 for non-nodes; onChunkUnload subtracts it
	 * from the grid provider.
	 */
	public float lastWriteAverage = 0;
	public List energySent = null;
	public boolean trackEnergy = false;
	
	
	private static int descPacketId;
	
	/**
	 * Given 0, returns false and keeps the previous id.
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
		// sideConfig is refreshed before the packet is built, so the packet carries the current
		// neighbours.
		checkConnections();
		return getDescPacket();
	}
	
	public eg getDescPacket() {
		Payload payload = new Payload(0, 7, 0, 0, 0);

		// The byte array carries myMode at index 0 and sideConfig[0] to [5] at indexes 1 to 6, the
		// layout handleTilePacket reads back.
		payload.bytePayload[0] = myMode;
		
		for(int i = 0; i < 6; i++) {
			payload.bytePayload[i+1] = sideConfig[i];
		}
		
		PacketTile packet = new PacketTile(descPacketId, l, m, n,
				payload);
		return packet.getPacket();
	}
	
	public void sendDescPacket() {
		
		if (Utils.isServerWorld(k)) {
			PacketUtils.sendToPlayers(getDescPacket(), k, l, m, n, 192);
		}
	}
	
	@Override
	public void handleTilePacket(PacketTile packet) {
		myMode = packet.payload.bytePayload[0];
		for(int i = 0; i < 6; i++) {
			sideConfig[i] = packet.payload.bytePayload[i+1];
		}
		
		this.k.i(l, m, n);
		this.k.z(l, m, n);
	}
	
	@Override
	public int getLightValue() {
		
		return 7;
	}
	
	@Override
	public int getRenderId(){
		
		return PropsTransport.Conduits.ENERGY.ordinal();
	}
	
	public static final LiquidStack renderRedstone = new LiquidStack(ThermalExpansion.itemLiquid.cg, 1000, 8);

	@Override
	public LiquidStack getRenderLiquid(){
	
		return renderRedstone;
	}
	@Override
	public int getRenderLiquidLevel(){
	
		return LiquidRenderInfo.FULL.ordinal();
	}
	
	@Override
	public void breakBlock(){
		if (Utils.isClientWorld(k))
			return;
		
		// Marked invalid before any neighbour floods, so updateGrid skips this tile and no rebuilt
		// grid takes it back in.
		conduitInvalid = true;
		int sideCounter = 0;
		TileConduitEnergy[] allSides = getAdjacentConduits(-1);
		for (int i = 0; i < 6; i++) {
			if(allSides[i] != null) {
				sideCounter++;
			}
		}
		
		if(myGrid != null) {
			if (isNode) {
				myGrid.removeNode(this);
			} else {
				myGrid.removeConduit(this);
			}
		}
		
		// With two or more neighbours, removing this tile may split the network. The old grid is
		// destroyed and each neighbour floods a fresh one. A tile not yet in a grid splits none.
		if (sideCounter > 1 && myGrid != null) {
			myGrid.destroy();
			// Every neighbour's grid is cleared before any flood starts. The first flood sets
			// myGrid on each neighbour it reaches, so later updateGridIfNull calls skip those.
			// Breaking B in a line A-B-C leaves A and C with separate grids.
			for (int i = 0; i < 6; i++) {
				if(allSides[i] != null){
					allSides[i].myGrid = null;
				}
			}
			for (int i = 0; i < 6; i++) {
				if(allSides[i] != null){
					allSides[i].updateGridIfNull();
				}
			}
		}
	}
	
	@Override
	public void placeBlock() {
		if (Utils.isClientWorld(k))
			return;
		// Node status is settled first, so the tile joins the right list of whichever grid it
		// adopts.
		checkIfNode();
		
		TileConduitEnergy[] allSides = getAdjacentConduits(-1);
		
		int sideCounter = 0;
		for (int i = 0; i < 6; i++) {
			if(allSides[i] != null) {
				sideCounter++;
			}
		}

		
		
		// The tile adopts the first neighbour's grid, then merges into it, via setNewGrid, each
		// other neighbouring grid that lacks this tile. A conduit placed between two separate
		// lines therefore leaves them as one grid.
		if(sideCounter > 1) {
			for (int i = 0; i < 6; i++) {
				if(allSides[i] != null) {
					if(needsGrid) {
						myGrid = allSides[i].myGrid;
						if(!isNode) {
							myGrid.addConduit(this);
						} else {
							myGrid.addNode(this);
						}
						needsGrid = false;
					} else {
						if((!allSides[i].myGrid.conduitList.contains(this) && !allSides[i].myGrid.nodeList.contains(this))) {
							allSides[i].myGrid.setNewGrid(myGrid);
						}
					}
				}
			}
		} else if (sideCounter == 1) {
			for (int i = 0; i < 6; i++) {
				if(allSides[i] != null) {
					myGrid = allSides[i].myGrid;
					if(!isNode) {
						myGrid.addConduit(this);
					} else {
						myGrid.addNode(this);
					}
					needsGrid = false;
					// Even the early return clears placingBlock, which g waits on before building
					// a grid.
					placingBlock = false;
					return;
				}
			}
		} else {
			myGrid = new GridEnergy(k);
			if(!isNode) {
				myGrid.addConduit(this);
			} else {
				myGrid.addNode(this);
			}
			needsGrid = false;
		}
		
		placingBlock = false;
	}
	
	@Override
	public void changeMode(qx thePlayer) {
		if(isNode) {
			// Only nodes switch mode; the mode alternates 0, 1, 0, and the new sides and mode go
			// to clients.
			myMode++;
			myMode %= 2;
			checkConnections();
			sendDescPacket();
		} 
	}
	
	@Override
	public boolean wrenchAction(qx thePlayer, int side){
		return false;
	}
	
	@Override
	public void checkConnections() {
		
		anq[] theReceptors = getAdjacentPoweredTiles(-1);
		for (int i = 0; i < 6; i++) {
			if(theReceptors[i] == null) {
				sideConfig[i] = SideInfo.NONE;			
			} else if(theReceptors[i] instanceof TileConduitEnergy) {
				sideConfig[i] = SideInfo.CONDUIT;			
			} else {
				sideConfig[i] = SideInfo.OTHER;
			}
		}
	}
	
	@Override
	public void onNeighborBlockChange() {
		if (Utils.isClientWorld(k))
			return;
		
		checkIfNode();
		sendDescPacket();
	}
	
	@Override
	public boolean canTransfer() {
		if(myMode == ModeInfo.OUTPUT) {
			return true;
		}
		
		return false;
	}
	
	public void onChunkUnload()
	{
		if (Utils.isClientWorld(k))
			return;
		
		if(myGrid != null) {
			if (isNode) {
				// A node removes from the grid provider the same amount that b last wrote for it,
				// before it leaves the grid.
				myGrid.myProvider.subtractEnergy(lastWriteAverage);
				myGrid.removeNode(this);
			} else {
				myGrid.removeConduit(this);
			}
		}
	}
	
	@Override
	public void g() {
		if (Utils.isClientWorld(k))
			return;
		
		// A tile that still needs a grid gets one only after placeBlock has finished.
		if(needsGrid && !placingBlock) {
			updateGridIfNull();
		}
		
		if(isNode && myGrid != null) {
			myGrid.transferEnergy(this);
		}
	}
	
	/**
	 * from is the side skipped in the neighbour lookup, or -1 for none; each recursive call passes
	 * the side facing its caller.
	 */
	public void updateGrid(int from, GridEnergy theGrid) {
		
		needsGrid = false;
		float oldEnergy = 0;
		if(myGrid != null) {
			// Energy from the old grid is carried into the new grid's provider without loss, and
			// leaves the old one, so the tiles that follow do not take it again.
			oldEnergy = myGrid.getNodeEnergy();
			myGrid.myProvider.subtractEnergy(oldEnergy);
			if (isNode) {
				myGrid.removeNode(this);
			} else {
				myGrid.removeConduit(this);
			}
		}
		// The tile joins theGrid before visiting its neighbours, so their floods find it in the
		// grid's lists and do not recurse back.
		myGrid = theGrid;
		
		if(isNode) {
			myGrid.addNode(this);
		} else {
			myGrid.addConduit(this);
		}
		
		myGrid.myProvider.addEnergyWithoutLoss(oldEnergy);
		
		anq[] connectedConduit = getAdjacentPoweredTiles(from);
		TileConduitEnergy curCon = null;
		for (int i = 0; i < 6; i++) {
			if(connectedConduit[i] == null) {
				sideConfig[i] = SideInfo.NONE;
			} else if (connectedConduit[i] instanceof TileConduitEnergy) {
				sideConfig[i] = SideInfo.CONDUIT;
				curCon = (TileConduitEnergy)connectedConduit[i];
				if(!curCon.conduitInvalid) {
					// Depth-first: each valid connected conduit not yet in theGrid is moved into
					// it and continues the flood from its own position.
					if(!theGrid.conduitList.contains(curCon) && !theGrid.nodeList.contains(curCon)) {
						curCon.updateGrid(BlockUtils.SIDE_OPPOSITE[i], theGrid);
					}
				}
			} else {
				sideConfig[i] = SideInfo.OTHER;
				// A powered neighbour that is not a conduit promotes the tile to node; this method
				// never demotes it.
				if(!isNode) {
					myGrid.removeConduit(this);
					isNode = true;
					myGrid.addNode(this);
				}
			}
		}
	}
	
	public void updateGridIfNull() {
		
		if(myGrid == null) {
			updateGrid(-1, new GridEnergy(k));
		}
	}
	
	 
	public anq[] getAdjacentPoweredTiles(int lastSide) {
		
		anq[] ret = new anq[6];
		anq curTile = null;
		for (int i = 0; i < 6; i++) {
			if(i != lastSide) {
				curTile = k.q(l + BlockUtils.SIDE_COORD_MOD[i][0], m + BlockUtils.SIDE_COORD_MOD[i][1], n + BlockUtils.SIDE_COORD_MOD[i][2]);
				// Pipes are left out even when they count as powered; a lastSide of -1 checks all
				// six sides.
				if(Utils.isPoweredTile(curTile) && !(curTile instanceof IPipeTile)) {
					ret[i] = curTile;
				}
			}
		}
		return ret;
	}

	
	public TileConduitEnergy[] getAdjacentConduits(int lastSide) {
		TileConduitEnergy[] ret = new TileConduitEnergy[6];
		anq curTile = null;
		for (int i = 0; i < 6; i++) {
			if(i != lastSide) {
				curTile = k.q(l + BlockUtils.SIDE_COORD_MOD[i][0], m + BlockUtils.SIDE_COORD_MOD[i][1], n + BlockUtils.SIDE_COORD_MOD[i][2]);
				if(curTile instanceof TileConduitEnergy) {
					ret[i] = (TileConduitEnergy) curTile;
				}
			}
		}
		return ret;
	}
	
	public void checkIfNode() {
		
		boolean none_found = true;
		anq[] theReceptors = getAdjacentPoweredTiles(-1);
		for (int i = 0; i < 6; i++) {
			if(theReceptors[i] == null) {
				sideConfig[i] = SideInfo.NONE;
			} else if(theReceptors[i] instanceof TileConduitEnergy) {
				sideConfig[i] = SideInfo.CONDUIT;
			} else {
				sideConfig[i] = SideInfo.OTHER;
				isNode = true;
				none_found = false;
				if (myGrid != null) {
					myGrid.removeConduit(this);
					myGrid.addNode(this);
				}
			}
		}
		
		// With no powered non-conduit neighbour, the tile becomes a plain conduit again and moves
		// to the grid's conduit list.
		if (none_found) {
			isNode = false;
			if (myGrid != null) {
				myGrid.removeNode(this);
				myGrid.addConduit(this);
			}
		}
	}
	
	public float transferEnergy(int side, float myEnergy) {
		
		try { 
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, side);
			anq tile = k.q(coords[0], coords[1], coords[2]);
			if ((tile instanceof TileConduitEnergy) || (tile instanceof IPipeTile) || !(Utils.isPoweredTile(tile)))
				return 0;
			
			
			IPowerProvider tilePP = ((IPowerReceptor)tile).getPowerProvider();
			
			float power_requested = ((IPowerReceptor)tile).powerRequest();
		
			if (power_requested <= 0)
				return 0;
			
			// The amount is capped by the receiver's free space and by myEnergy: a request of 50
			// to a provider holding 80 of 100 gives 20, and a myEnergy of 10 cuts that to 10.
			float adjustedEnergyRequest = Math.min(power_requested, (tilePP.getMaxEnergyStored() - tilePP.getEnergyStored()));
			float energyMax = Math.min(adjustedEnergyRequest, myEnergy);
			// The receiver gets what is actually drawn from the grid provider, entering from the
			// side opposite to side, and that amount is returned.
			float energy = myGrid.myProvider.useEnergy(0, energyMax, true);
			tilePP.receiveEnergy(energy, ForgeDirection.values()[side].getOpposite());
			return energy;
		} catch (ConcurrentModificationException e){
			
			return 0;
		}
	}
	
	public float getAverageTransfer() {
		
		// An empty list gives 0; otherwise the mean is returned, so 2, 4 and 9 give 5.
		if (energySent.size() <= 0) {
			return 0;
		}
		
		float total = 0;
		for (int i = 0; i < energySent.size(); i++) {
			total += (Float)energySent.get(i);
		}
		
		return total/energySent.size();
	}
	
	@Override
	public void a(bq data) {

		super.a(data);
		
		try {
			tempEnergyStored = data.g("energy.stored");
			if(Float.isNaN(tempEnergyStored)){
				tempEnergyStored = 0;
	        }	
		} catch (Exception e) {
			// older saves may hold the value as a string
			tempEnergyStored = Float.parseFloat(data.i("energy.stored"));
			if(Float.isNaN(tempEnergyStored)){
				tempEnergyStored = 0;
			}
		}
	}

	@Override
	public void b(bq data) {

		super.b(data);
		// Only a node with a grid saves real energy; every other tile writes 0 and resets
		// lastWriteAverage, so onChunkUnload subtracts nothing.
		if (isNode && myGrid != null) {
			lastWriteAverage = myGrid.getNodeEnergy();
			data.a("energy.stored", lastWriteAverage);
		} else {
			lastWriteAverage = 0;
			data.a("energy.stored", 0.0F);
		}
	}

	@Override
	public void setPowerProvider(IPowerProvider provider) {
		
	}

	@Override
	public IPowerProvider getPowerProvider() {
		
		// Client tiles and tiles without a grid get Utils.dummyProvider.
		if (Utils.isServerWorld(k) && myGrid != null) {
			return(myGrid.myProvider);
		}
		return Utils.dummyProvider;
	}

	@Override
	public void doWork() {
		
		
	}

	@Override
	public int powerRequest() {
		
		// A tile with a grid that is not in OUTPUT mode asks for the provider's free space,
		// rounded up: a maximum of 1000 with 997.5 stored requests 3.
		if(myGrid != null && myMode != ModeInfo.OUTPUT) {
			if(myGrid.myProvider.getEnergyStored() != myGrid.myProvider.getMaxEnergyStored()) {
				return (int)Math.ceil(myGrid.myProvider.getMaxEnergyStored() - myGrid.myProvider.getEnergyStored());
			}
		}
		return 0;
	}
}
