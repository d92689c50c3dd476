package DarkMatter.Network;

import DarkMatter.Core.DarkMatterStateManager;

import necesse.engine.network.NetworkPacket;
import necesse.engine.network.Packet;
import necesse.engine.network.PacketReader;
import necesse.engine.network.PacketWriter;
import necesse.engine.network.client.Client;
import necesse.engine.network.server.Server;
import necesse.engine.network.server.ServerClient;

/**
 * Simple packet for syncing projectile type between server and client
 * Used to ensure client UI reflects server authority for projectile type
 */
public class PacketProjectileTypeSync extends Packet {
    public final String projectileType;
    
    public PacketProjectileTypeSync(byte[] data) {
        super(data);
        PacketReader reader = new PacketReader(this);
        this.projectileType = reader.getNextString();
    }
    
    public PacketProjectileTypeSync(String projectileType) {
        this.projectileType = projectileType;
        PacketWriter writer = new PacketWriter(this);
        writer.putNextString(projectileType);
    }
    
    @Override
    public void processClient(NetworkPacket packet, Client client) {
        // Client receives projectile type from server and updates its cache
        DarkMatterStateManager.getInstance().setClientProjectileType(projectileType);
    }
    
    @Override
    public void processServer(NetworkPacket packet, Server server, ServerClient serverClient) {
        // Server updates its storage when requested by client
        DarkMatterStateManager.getInstance().setPlayerProjectileType(serverClient, projectileType);
        
        // Send confirmation back to client
        PacketProjectileTypeSync confirmationPacket = new PacketProjectileTypeSync(projectileType);
        serverClient.sendPacket(confirmationPacket);
    }
}
