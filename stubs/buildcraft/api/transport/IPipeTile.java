// Stand-in for BuildCraft's pipe tile entity.
package buildcraft.api.transport;

public interface IPipeTile {
}
