// Stand-in for Railcraft's crowbar item.
package railcraft.common.api.core.items;

public interface ICrowbar {
}
