/*
 * Drives energy cells, engines, the MJ reader and their renderers inside a running game through
 * the shared Game helper, and checks send and receive rates, stored charge, dropped items, saved
 * state and chat output. Each test starts from its own x taken from Game.spot() and builds at
 * height 70 or above in row z = 0. The stored helper reads the energy held by a neighbouring
 * machine's power provider, so a test can see what a cell has sent.
 */
package thermalexpansion.energy;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeDirection;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.PropsCore;
import thermalexpansion.energy.gui.GuiEnergyStorage;
import thermalexpansion.energy.tileentity.TileEnergyStorage;
import thermalexpansion.energy.tileentity.TileEngine;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineSteam;
import thermalexpansion.factory.tileentity.TileMachinePower;

import unnamed.bq;
import unnamed.iq;
import unnamed.lq;
import unnamed.px;
import unnamed.um;
import unnamed.xv;

public class StorageTest {

	/**
	 * The object found at (x, y, 0) is cast to TileMachinePower, so calling this on a block
	 * without such a tile throws ClassCastException.
	 */
	static float stored(int x, int y) {

		return ((TileMachinePower) Game.world().q(x, y, 0)).getPowerProvider().getEnergyStored();
	}

	/**
	 * The cell made with damage 1 starts full at TileEnergyStorage.STORAGE with send 50 and
	 * receive 100. An empty cell (damage 151) sits on its west side and a pulverizer on its east
	 * side.
	 */
	@Test
	public void cellGivesOutAtTheSendRateItsScreenSetsAndStopsOnRedstone() {

		xv world = Game.world();
		int x = Game.spot();
		TileEnergyStorage cell = (TileEnergyStorage) Game.place(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, 1), x, 70, 0);
		Game.place(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, 151), x - 1, 70, 0);
		Game.place(ThermalExpansionFactory.pulverizer, x + 1, 70, 0);
		assertEquals(50, cell.energySend);
		assertEquals(100, cell.energyReceive);

		// Using the cell's top face (side 1) with nothing in hand opens its screen. Button 0 and
		// button 1 clicks then lower the send rate from 50 to 6 and the receive rate from 100 to
		// 1, as the asserts below confirm. Each click lands 2 pixels right of and below the
		// position written first.
		Game.use(null, x, 70, 0, 1);
		assertTrue(Minecraft.x().r instanceof GuiEnergyStorage);
		for (int i = 0; i < 9; i++) {
			Game.click(118 + 2, 56 + 2, 0);
		}
		Game.click(134 + 2, 56 + 2, 1);
		for (int i = 0; i < 21; i++) {
			Game.click(28 + 2, 56 + 2, 0);
		}
		Game.click(44 + 2, 56 + 2, 1);
		assertEquals(6, cell.energySend);
		assertEquals(1, cell.energyReceive);
		Game.player().i();

		// At send 6, ten ticks move 6 * 10 = 60 out of the cell. The pulverizer holds all 60, the
		// cell is down by the same 60 from full, and the empty cell on the other side gets
		// nothing.
		Game.tick(10);
		assertEquals(60, stored(x + 1, 70), 0);
		assertEquals(TileEnergyStorage.STORAGE - 60, cell.getEnergy(), 0);
		assertEquals(0, ((TileEnergyStorage) world.q(x - 1, 70, 0)).getEnergy(), 0);

		// With redstone power on the cell, ten more ticks leave the pulverizer at 60, so no energy
		// went out while powered.
		world.setRedstonePower(x, 70, 0, true);
		Game.tick(10);
		assertEquals(60, stored(x + 1, 70), 0);
	}

	/**
	 * The request is the smaller of the receive rate and the free space. An empty cell asks for
	 * 100, then 7 once the rate is 7, then 3 with three units of room left, and 0 when full.
	 */
	@Test
	public void cellTakesPowerUpToItsReceiveRateAndFreeSpace() {

		int x = Game.spot();
		TileEnergyStorage cell = (TileEnergyStorage) Game.place(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, 151), x, 70, 0);
		assertEquals(100, cell.powerRequest());
		cell.energyReceive = 7;
		assertEquals(7, cell.powerRequest());
		cell.getPowerProvider().receiveEnergy(7, ForgeDirection.UP);
		assertEquals(7, cell.getEnergy(), 0);

		cell.setEnergyStored(TileEnergyStorage.STORAGE - 3);
		assertEquals(3, cell.powerRequest());
		cell.setEnergyStored(TileEnergyStorage.STORAGE);
		assertEquals(0, cell.powerRequest());
	}

	/**
	 * The tagged item (damage 76) sets the placed cell's charge and rates from energy.stored,
	 * energy.send and energy.receive. 300000.5 places as 300000.
	 */
	@Test
	public void sneakWrenchDismantlesTheCellIntoAnItemKeepingChargeAndRates() {

		xv world = Game.world();
		int x = Game.spot();
		um placed = new um(ThermalExpansionEnergy.blockEnergyStorage, 1, 76);
		placed.setTagCompound(new bq());
		placed.d.setFloat("energy.stored", 300000.5F);
		placed.d.setInteger("energy.send", 20);
		placed.d.setInteger("energy.receive", 30);
		TileEnergyStorage cell = (TileEnergyStorage) Game.place(placed, x, 70, 0);
		assertEquals(300000, cell.getEnergy(), 0);
		assertEquals(20, cell.energySend);
		assertEquals(30, cell.energyReceive);
		// Raising the charge to 300001 shows that the dropped item takes its charge from the tile,
		// not from the item it was placed with.
		cell.setEnergyStored(300001);

		// The entity list is copied before the wrench so the single new drop can be found by
		// difference afterwards.
		List<lq> before = new ArrayList<lq>(world.entities);
		iq player = Game.hold(new um(ThermalExpansion.itemWrench));
		player.setSneaking(true);
		// A sneaking wrench click on the top face removes the block (id 0) and leaves exactly one
		// new entity.
		assertTrue(player.rightClickBlock(x, 70, 0, 1));
		player.setSneaking(false);
		assertEquals(0, world.a(x, 70, 0));
		List<lq> dropped = new ArrayList<lq>(world.entities);
		dropped.removeAll(before);
		assertEquals(1, dropped.size());

		um item = ((px) dropped.get(0)).a;
		assertEquals("Energy Storage", item.b().j(item));
		// The drop carries damage 76. The cell placed from damage 1 holds 600000 and the one from
		// damage 151 starts at 0.
		assertEquals(151 - 75, item.j());
		assertEquals(300001, item.d.getFloat("energy.stored"), 0);
		assertEquals(20, item.d.getInteger("energy.send"));
		assertEquals(30, item.d.getInteger("energy.receive"));
		List lines = new ArrayList();
		item.b().addInformation(item, player, lines, false);
		// The tooltip shows the charge as a whole number of MJ on the first line and send/receive
		// on the second.
		assertEquals("Charge: 300001 MJ", lines.get(0));
		assertEquals("Send/Receive: 20/30", lines.get(1));

		// Placing the dropped item again, two blocks higher, gives back the same charge and rates.
		cell = (TileEnergyStorage) Game.place(item, x, 72, 0);
		assertEquals(300001, cell.getEnergy(), 0);
		assertEquals(20, cell.energySend);
		assertEquals(30, cell.energyReceive);

		// An item without a tag (the creative full cell) places the charge its tooltip shows.
		um full = new um(ThermalExpansionEnergy.blockEnergyStorage, 1, 1);
		Game.place(full, x, 74, 0);
		lines.clear();
		full.b().addInformation(full, player, lines, false);
		assertEquals("Charge: 600000 MJ", lines.get(0));
		assertEquals(600000, ((TileEnergyStorage) world.q(x, 74, 0)).getEnergy(), 0);
	}

	/**
	 * An untagged damage 76 cell starts at 300000. The engine made with damage 0 gets 1500 water
	 * and the one made with damage 1 gets 2500 lava, before the chunk column holding x (x >> 4, 16
	 * blocks per chunk) is unloaded and loaded.
	 */
	@Test
	public void enginesAndCellsKeepWhatTheyHoldThroughAChunkUnloadAndReload() {

		xv world = Game.world();
		int x = Game.spot();
		TileEnergyStorage cell = (TileEnergyStorage) Game.place(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, 76), x, 70, 0);
		cell.energySend = 20;
		Game.fill(Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 0), x, 71, 0), ForgeDirection.UP, PropsCore.WATER_ID, 1500);
		Game.fill(Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 1), x + 1, 70, 0), ForgeDirection.UP, PropsCore.LAVA_ID, 2500);
		world.unloadChunk(x >> 4, 0);
		world.loadChunk(x >> 4, 0);

		// Each tile is looked up again after the reload, so the asserts read the restored state
		// and not the object that was placed.
		cell = (TileEnergyStorage) world.q(x, 70, 0);
		assertEquals(300000, cell.getEnergy(), 0);
		assertEquals(20, cell.energySend);
		assertEquals(1500, Game.liquid(world.q(x, 71, 0), 0));
		assertEquals(2500, Game.liquid(world.q(x + 1, 70, 0), 0));
		assertEquals(4, ((TileEngine) world.q(x + 1, 70, 0)).getFacing());
	}

	/**
	 * On a pulverizer, the reader reports the machine's request, 100.0. On a conduit it needs two
	 * uses: the first starts a 20-tick watch and the second reports the average flow.
	 */
	@Test
	public void mjReaderTellsTheRequestOfAReceptorAndTheDistributionOfAConduitNetwork() {

		xv world = Game.world();
		iq player = Game.player();
		int x = Game.spot();
		Game.place(ThermalExpansionFactory.pulverizer, x, 70, 0);
		um reader = ThermalExpansionEnergy.mjReader.l();
		assertEquals("MJ Reader", reader.b().j(reader));
		player.chat.clear();
		assertTrue(Game.use(reader, x, 70, 0, 1));
		assertEquals("Energy Requested: 100.0", player.chat.get(0));

		// The stack runs bottom to top: empty cell, conduit, then a lava engine. The engine faces
		// 0, which is Forge's DOWN, toward the conduit, so its output reaches the cell through it.
		Game.place(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, 151), x, 80, 0);
		Game.place(new um(ThermalExpansionTransport.blockConduit, 1, 0), x, 81, 0);
		TileEngine engine = (TileEngine) Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 1), x, 82, 0);
		assertEquals(0, engine.getFacing());
		Game.fill(engine, ForgeDirection.UP, PropsCore.LAVA_ID, 4000);
		Game.tick(40);
		Game.use(reader, x, 81, 0, 1);
		assertEquals("Monitoring for 20 ticks...", player.chat.get(1));
		Game.tick(40);
		Game.use(reader, x, 81, 0, 1);
		// The average must be a number other than 0.0, and the cell must have gained energy, which
		// proves power crossed the conduit.
		assertTrue(player.chat.get(2), player.chat.get(2).matches("Average Distribution \\(\\d+ ticks\\): [0-9.]+"));
		assertFalse(player.chat.get(2).endsWith(": 0.0"));
		assertTrue(((TileEnergyStorage) world.q(x, 80, 0)).getEnergy() > 0);
	}

	/**
	 * The test passes when every renderer call returns without throwing. It covers the tile
	 * renderers of a cell and both engines, engine inventory rendering for metadata 0 and 1, and
	 * cell and energy-frame item rendering in three render types.
	 */
	@Test
	public void renderersDrawEnginesCellsAndTheirItems() {

		xv world = Game.world();
		int x = Game.spot();
		Game.place(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, 1), x, 70, 0);
		Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 0), x + 1, 70, 0);
		Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 1), x - 1, 70, 0);
		Game.tick(2);
		for (int dx = -1; dx <= 1; dx++) {
			ClientRegistry.getTileEntityRenderer(world.q(x + dx, 70, 0).getClass()).a(world.q(x + dx, 70, 0), 0, 0, 0, 0);
		}
		for (int meta = 0; meta < 2; meta++) {
			RenderingRegistry.getBlockHandler(ProxyEnergy.modelEngine).renderInventoryBlock(ThermalExpansionEnergy.blockEngine, meta, ProxyEnergy.modelEngine, null);
		}
		// The steam and magmatic engines share one tile renderer instance.
		assertSame(ClientRegistry.getTileEntityRenderer(TileEngineSteam.class), ClientRegistry.getTileEntityRenderer(TileEngineMagmatic.class));

		IItemRenderer cells = MinecraftForgeClient.getItemRenderer(ThermalExpansionEnergy.blockEnergyStorage.cm);
		IItemRenderer parts = MinecraftForgeClient.getItemRenderer(ThermalExpansion.itemComponent.cg);
		for (ItemRenderType type : new ItemRenderType[] { ItemRenderType.ENTITY, ItemRenderType.EQUIPPED, ItemRenderType.INVENTORY }) {
			// Damages 1, 76 and 151 cover the full, half and empty cell items.
			for (int damage : new int[] { 1, 76, 151 }) {
				assertTrue(cells.handleRenderType(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, damage), type));
				cells.renderItem(type, new um(ThermalExpansionEnergy.blockEnergyStorage, 1, damage));
			}
			for (um frame : new um[] { ThermalExpansionEnergy.energyFrameEmpty, ThermalExpansionEnergy.energyFrameFull }) {
				assertTrue(parts.handleRenderType(frame, type));
				parts.renderItem(type, frame);
			}
		}
	}
}
