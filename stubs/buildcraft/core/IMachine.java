// Stand-in for BuildCraft's machine that may take liquids.
package buildcraft.core;

public interface IMachine {

	boolean manageLiquids();
}
