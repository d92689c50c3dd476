// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.mobs;

import necesse.engine.network.server.ServerClient;
import necesse.entity.mobs.itemAttacker.ItemAttackerMob;

public class PlayerMob extends ItemAttackerMob {
    // Set on the server's copy of a player; null on the client's
    public ServerClient serverClient;

    public ServerClient getServerClient() {
        return serverClient;
    }
}
