package thermalexpansion.transport;

import static org.junit.Assert.*;

import cpw.mods.fml.client.registry.ClientRegistry;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.render.TextureEnderFX;
import thermalexpansion.transport.tileentity.TileConduitLiquid;

import unnamed.TextureFX;
import unnamed.anq;
import unnamed.um;

public class RenderTest {

	@Test
	public void conduitAndTeleporterRenderersAndTheEnderTextureRun() {

		int x = Game.spot(), y = Play.Y;
		Play.place(Play.conduit(false), x, y, 0);
		Play.place(Play.conduit(true), x + 1, y, 0);
		((TileConduitLiquid) Game.world().q(x + 1, y, 0)).fill(ForgeDirection.UNKNOWN, new LiquidStack(PropsCore.WATER_ID, 400), true);
		Game.tick(3);
		assertEquals(PropsCore.WATER_ID, ((TileConduitLiquid) Game.world().q(x + 1, y, 0)).getRenderLiquid().itemID);
		for (int kind = 0; kind < 3; kind++) {
			Play.place(new um(ThermalExpansionTransport.blockTeleport, 1, kind), x + 2 + kind, y, 0);
		}
		for (int i = 0; i < 5; i++) {
			anq tile = Game.world().q(x + i, y, 0);
			ClientRegistry.getTileEntityRenderer(tile.getClass()).a(tile, 0, 0, 0, 0F);
		}

		IItemRenderer conduits = MinecraftForgeClient.getItemRenderer(ThermalExpansionTransport.blockConduit.cm);
		IItemRenderer teleporters = MinecraftForgeClient.getItemRenderer(ThermalExpansionTransport.blockTeleport.cm);
		IItemRenderer components = MinecraftForgeClient.getItemRenderer(ThermalExpansion.itemComponent.cg);
		for (ItemRenderType type : ItemRenderType.values()) {
			conduits.renderItem(type, Play.conduit(false));
			conduits.renderItem(type, Play.conduit(true));
			teleporters.renderItem(type, new um(ThermalExpansionTransport.blockTeleport, 1, 2));
			components.renderItem(type, ThermalExpansionTransport.conduitEnergyEmpty);
		}

		int ender = 0;
		for (TextureFX fx : Minecraft.x().o.textureFX) {
			if (fx instanceof TextureEnderFX) {
				fx.onTick();
				ender++;
			}
		}
		assertEquals(1, ender);
	}
}
