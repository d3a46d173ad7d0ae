/*
 * Places a plain conduit and a liquid conduit, then teleporters with damage values 0, 1 and 2, and
 * checks that the liquid conduit's water shows on the client. It then runs every placed tile's
 * tile entity renderer and every item render type for conduits, teleporters and a component, so
 * the test passes if none of them throws.
 */
package thermalexpansion.transport;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeDirection;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.PropsCore;
import thermalexpansion.transport.tileentity.TileConduitLiquid;

import unnamed.anq;
import unnamed.dj;
import unnamed.um;

public class RenderTest {

	@Test
	public void conduitAndTeleporterRenderersRun() {

		int x = Game.spot(), y = ConduitTest.Y;
		Game.place(ConduitTest.conduit(false), x, y, 0);
		TileConduitLiquid liquid = (TileConduitLiquid) Game.place(ConduitTest.conduit(true), x + 1, y, 0);
		Game.fill(liquid, ForgeDirection.UNKNOWN, PropsCore.WATER_ID, 400);
		// The ticks run between the fill and the read of the client-side tile, so the assertion
		// checks what reached the client, not the server tile.
		Game.tick(3);
		assertEquals(PropsCore.WATER_ID, ((TileConduitLiquid) Game.client(x + 1, y, 0)).getRenderLiquid().itemID);
		// That description packet goes out under an id of its own.
		byte id = ((dj) liquid.l()).c[0];
		assertTrue(id != 0 && id != ((dj) Game.world().q(x, y, 0).l()).c[0]);
		for (int kind = 0; kind < 3; kind++) {
			Game.place(new um(ThermalExpansionTransport.blockTeleport, 1, kind), x + 2 + kind, y, 0);
		}
		// Indices 0 to 4 cover the two conduits at x and x+1 and the teleporters at x+2 to x+4.
		// Each renderer is looked up by the tile's class, and a class with no bound renderer fails
		// here with a NullPointerException.
		for (int i = 0; i < 5; i++) {
			anq tile = Game.client(x + i, y, 0);
			ClientRegistry.getTileEntityRenderer(tile.getClass()).a(tile, 0, 0, 0, 0F);
		}

		IItemRenderer conduits = MinecraftForgeClient.getItemRenderer(ThermalExpansionTransport.blockConduit.cm);
		IItemRenderer teleporters = MinecraftForgeClient.getItemRenderer(ThermalExpansionTransport.blockTeleport.cm);
		IItemRenderer components = MinecraftForgeClient.getItemRenderer(ThermalExpansion.itemComponent.cg);
		// Every ItemRenderType value is tried on both conduit kinds, the damage-2 teleporter and
		// the empty energy conduit component.
		for (ItemRenderType type : ItemRenderType.values()) {
			conduits.renderItem(type, ConduitTest.conduit(false));
			conduits.renderItem(type, ConduitTest.conduit(true));
			teleporters.renderItem(type, new um(ThermalExpansionTransport.blockTeleport, 1, 2));
			components.renderItem(type, ThermalExpansionTransport.conduitEnergyEmpty);
		}
	}
}
