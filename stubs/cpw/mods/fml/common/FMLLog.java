// Stand-in for FML's log.
package cpw.mods.fml.common;

import java.util.logging.Logger;

public class FMLLog {

	private static final Logger log = Logger.getLogger("ForgeModLoader");

	public static Logger getLogger() {

		return log;
	}
}
