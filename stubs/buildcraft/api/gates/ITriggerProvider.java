// Stand-in for BuildCraft's source of gate triggers for pipes and neighbouring blocks.
package buildcraft.api.gates;

import java.util.LinkedList;

import buildcraft.api.transport.IPipe;

import unnamed.amj;
import unnamed.anq;

public interface ITriggerProvider {

	LinkedList getPipeTriggers(IPipe pipe);

	LinkedList getNeighborTriggers(amj block, anq tile);
}
