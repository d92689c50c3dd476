// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.network.client;

import necesse.engine.network.NetworkPacket;
import necesse.engine.network.Packet;
import necesse.engine.network.server.ServerClient;

public class Client {
    public final Network network = new Network();
    // The server's end of this client's loopback connection
    public ServerClient serverClient;

    public class Network {
        public void sendPacket(Packet packet) {
            NetworkPacket networkPacket = new NetworkPacket(packet);
            networkPacket.getTypePacket().processServer(networkPacket, serverClient.server, serverClient);
        }
    }
}
