/*
 * Server-side setup for the energy blocks. It registers each GUI with a container only, stores the
 * returned ids on the tile classes, and hands out description packet ids. The client subclass
 * overrides the GUI and render steps.
 */
package thermalexpansion.energy;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.energy.gui.ContainerEnergyStorage;
import thermalexpansion.energy.gui.ContainerEngineMagmatic;
import thermalexpansion.energy.gui.ContainerEngineSteam;
import thermalexpansion.energy.tileentity.TileEnergyStorage;
import thermalexpansion.energy.tileentity.TileEngine;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineSteam;

public class ProxyEnergy {

    /**
     * Render ids stay -1 unless registerRenderInformation in the client proxy assigns them; the
     * block classes return these from d().
     */
    public static int modelEngine = -1;
    public static int modelEnergyStorage = -1;

    public void registerGuiInformation() {

        TileEngineSteam.setGuiId(GuiHandler.registerServerGuiTile(ContainerEngineSteam.class));
        TileEngineMagmatic.setGuiId(GuiHandler.registerServerGuiTile(ContainerEngineMagmatic.class));
        TileEnergyStorage.setGuiId(GuiHandler.registerServerGuiTile(ContainerEnergyStorage.class));
    }

    public void registerPacketInformation() {

        // Both engine types get this one id, because it is set on their shared TileEngine parent.
        TileEngine.setDescPacketId(PacketHandler.getAvailablePacketId());
        TileEnergyStorage.setDescPacketId(PacketHandler.getAvailablePacketId());
    }

    public void registerRenderInformation() {

    }

}
