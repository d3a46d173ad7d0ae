// Stand-in for BuildCraft's gate trigger parameter.
package buildcraft.api.gates;

public interface ITriggerParameter {
}
