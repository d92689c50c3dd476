// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.network;

import necesse.engine.registries.PacketRegistry;

// A packet as it crosses the network: its registered type and its bytes
public class NetworkPacket {
    public final int type;
    public final byte[] data;

    public NetworkPacket(Packet packet) {
        this.type = PacketRegistry.getPacketID(packet.getClass());
        this.data = packet.getPacketData();
    }

    // The receiving side's copy, rebuilt from the bytes alone
    public Packet getTypePacket() {
        return PacketRegistry.createPacket(type, data);
    }
}
