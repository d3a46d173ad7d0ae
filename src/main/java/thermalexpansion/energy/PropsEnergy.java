/*
 * Constants shared by the energy blocks: the GUI texture path and engine names, with nameEngine
 * indexed by Engines ordinal.
 */
package thermalexpansion.energy;

public class PropsEnergy {

    public static String pathGuiEnergy = "/thermalexpansion/gfx/gui/energy/";

    /* NAMES */
    /* Engine */

    public static String[] nameEngine = { "steam", "magmatic" };

    /* ENUM */

    public static enum Engines {
        /**
         * Ordinals double as block metadata and as array indexes, so this order must match
         * nameEngine.
         */
        STEAM, MAGMATIC
    }

}
