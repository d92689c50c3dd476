// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.network.gameNetworkData;

public class GNDItemMap {
}
