/*
 * This filler GUI subclass doubles as an INEIGuiHandler: while it is open it switches off NEI's
 * item panel and item section, offers no spawn slot and lists no inventory areas. ProxyNEIClient
 * picks it over GuiFiller only when the module loaded.
 */
package thermalexpansion.plugins.nei.gui;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.INEIGuiHandler;

import java.util.List;

import thermalexpansion.factory.gui.GuiFiller;

import unnamed.anq;
import unnamed.auy;
import unnamed.qw;
import unnamed.um;

public class GuiFillerNEI extends GuiFiller implements INEIGuiHandler {

    public GuiFillerNEI(qw inventory, anq tile) {

        super(inventory, tile);
    }

    @Override
    public VisiblityData modifyVisiblity(auy gui, VisiblityData currentVisibility) {

        // The visibility object passed in is changed and returned, rather than a new one being
        // created.
        currentVisibility.showItemPanel = false;
        currentVisibility.showItemSection = false;
        return currentVisibility;
    }

    @Override
    public int getItemSpawnSlot(auy gui, um item) {

        return -1;
    }

    @Override
    public List getInventoryAreas(auy gui) {

        return null;
    }

}
