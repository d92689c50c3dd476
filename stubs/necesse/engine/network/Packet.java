// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.network;

import necesse.engine.network.client.Client;
import necesse.engine.network.server.Server;
import necesse.engine.network.server.ServerClient;

// A packet's bytes, filled by a PacketWriter and read back by a PacketReader
public class Packet {
    byte[] data = new byte[0];

    public Packet() {
    }

    public Packet(byte[] data) {
        this.data = data;
    }

    public byte[] getPacketData() {
        return data.clone();
    }

    public void processClient(NetworkPacket packet, Client client) {
    }

    public void processServer(NetworkPacket packet, Server server, ServerClient serverClient) {
    }
}
