// Stand-in for BuildCraft's pipe.
package buildcraft.api.transport;

public interface IPipe {
}
