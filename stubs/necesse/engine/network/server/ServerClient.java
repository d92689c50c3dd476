// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.network.server;

import necesse.engine.network.NetworkClient;
import necesse.engine.network.NetworkPacket;
import necesse.engine.network.Packet;
import necesse.engine.network.client.Client;
import necesse.entity.mobs.PlayerMob;

// The server's end of a client's connection; the network is an in-process loopback
public class ServerClient extends NetworkClient {
    public final Server server;
    public final Client client;
    public PlayerMob playerMob;

    public ServerClient(Server server, Client client, long authentication) {
        this.server = server;
        this.client = client;
        this.authentication = authentication;
        server.clients.add(this);
        client.serverClient = this;
    }

    public void sendPacket(Packet packet) {
        NetworkPacket networkPacket = new NetworkPacket(packet);
        networkPacket.getTypePacket().processClient(networkPacket, client);
    }
}
