// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.network;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class PacketWriter {
    private final Packet packet;

    public PacketWriter(Packet packet) {
        this.packet = packet;
    }

    public PacketWriter putNextString(String value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(packet.data);
            new DataOutputStream(out).writeUTF(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        packet.data = out.toByteArray();
        return this;
    }
}
