// Stand-in for BuildCraft's powered tile.
package buildcraft.api.power;

public interface IPowerReceptor {

	void setPowerProvider(IPowerProvider provider);

	IPowerProvider getPowerProvider();

	void doWork();

	int powerRequest();
}
