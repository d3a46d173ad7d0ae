/*
 * This client tick handler calls onWorldChange whenever mc.e becomes a non-null value different
 * from the one it last saw. When the current screen is a bem, it clears that remembered value, so
 * the next CLIENT tick fires again. onWorldChange invokes registerHandlers and then hideItems, by
 * reflection, on each class in the proxy's handler list.
 */
package thermalexpansion.plugins.nei;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;

import thermalexpansion.ThermalExpansionNEI;

import unnamed.aue;
import unnamed.bem;
import unnamed.xv;

public class TickHandlerNEI implements ITickHandler {

    /**
     * This is the single shared instance that ProxyNEIClient registers with the tick registry.
     */
    public static TickHandlerNEI instance = new TickHandlerNEI();
    private xv lastworld;

    @Override
    public void tickStart(EnumSet type, Object... tickData) {

    }

    @Override
    public void tickEnd(EnumSet type, Object... tickData) {

        Minecraft mc = Minecraft.x();
        if (type.contains(TickType.CLIENT)) {
            if ((mc.e != null) && (mc.e != lastworld)) {
                onWorldChange();
                lastworld = mc.e;
            }
        }
        if (type.contains(TickType.CLIENTGUI)) {
            aue gui = (aue) tickData[0];
            if (gui instanceof bem) {
                // Clearing lastworld makes the next CLIENT tick treat even the same mc.e as a
                // change, so onWorldChange runs again.
                if (lastworld != null) {
                    lastworld = null;
                }
            }
        }
    }

    @Override
    public EnumSet ticks() {

        return EnumSet.of(TickType.CLIENT, TickType.CLIENTGUI);
    }

    @Override
    public String getLabel() {

        return "thermalexpansion.nei";
    }

    public void onWorldChange() {

        // The list is fetched from the proxy on every step. A class that throws has its stack
        // trace printed, and the loop carries on with the next class.
        for (int i = 0; i < ThermalExpansionNEI.proxy.getNEIHandlers().size(); i++) {
            try {
                ((Class) ThermalExpansionNEI.proxy.getNEIHandlers().get(i)).getMethod("registerHandlers").invoke(null);
                ((Class) ThermalExpansionNEI.proxy.getNEIHandlers().get(i)).getMethod("hideItems").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
