// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.registries;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.network.Packet;

public class PacketRegistry {
    private static final List<Class<? extends Packet>> packets = new ArrayList<>();

    public static int registerPacket(Class<? extends Packet> packetClass) {
        if (!packets.contains(packetClass)) packets.add(packetClass);
        return packets.indexOf(packetClass);
    }

    public static int getPacketID(Class<? extends Packet> packetClass) {
        int id = packets.indexOf(packetClass);
        if (id < 0) throw new IllegalStateException("Packet not registered: " + packetClass.getName());
        return id;
    }

    // Rebuilds a received packet from its bytes
    public static Packet createPacket(int id, byte[] data) {
        try {
            return packets.get(id).getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
