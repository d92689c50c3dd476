// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.network;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class PacketReader {
    private final DataInputStream in;

    public PacketReader(Packet packet) {
        this.in = new DataInputStream(new ByteArrayInputStream(packet.data));
    }

    public String getNextString() {
        try {
            return in.readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
