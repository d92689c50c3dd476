// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.network.server;

import java.util.ArrayList;
import java.util.List;

public class Server {
    public final List<ServerClient> clients = new ArrayList<>();
}
