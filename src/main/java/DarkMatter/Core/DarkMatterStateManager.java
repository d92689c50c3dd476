package DarkMatter.Core;

import java.util.HashMap;
import java.util.Map;

import DarkMatter.Network.PacketProjectileTypeSync;

import necesse.engine.network.NetworkClient;
import necesse.engine.network.server.Server;
import necesse.engine.network.server.ServerClient;

/**
 * Centralized state manager for all player-specific Dark Matter modifiers and projectile types
 * 
 * This class manages:
 * - Bomb mode per player
 * - Projectile type per player (normal, bomb, tree, etc.)
 * - Damage, speed, range modifiers per player
 * 
 * Server-side maps are keyed by player authentication; the client keeps its own projectile type cache
 */
public class DarkMatterStateManager {
    private static DarkMatterStateManager instance;
    
    // Server-side storage (authoritative)
    private Map<String, Boolean> playerBombModeMap;
    
    // Server-side storage for projectile types (authoritative)
    private Map<String, String> playerProjectileTypeMap;
    
    // Modifier storage (authoritative)
    private Map<String, Boolean> playerDamageBoostMap;
    private Map<String, Boolean> playerSpeedBoostMap;
    private Map<String, Boolean> playerRangeBoostMap;
    
    // Global modifier and speed multiplier storage (set by the additional settings)
    private boolean damageModifier;
    private boolean speedModifier;
    private boolean rangeModifier;
    private float speedMultiplier;
    
    // Client-side storage (for UI/prediction only)
    private String clientProjectileType;
    
    private DarkMatterStateManager() {
        // Server-side initialization
        this.playerBombModeMap = new HashMap<>();
        
        this.playerProjectileTypeMap = new HashMap<>();
        
        // Modifier initialization
        this.playerDamageBoostMap = new HashMap<>();
        this.playerSpeedBoostMap = new HashMap<>();
        this.playerRangeBoostMap = new HashMap<>();
        this.speedMultiplier = 1.0f;
        
        // Client-side initialization
        this.clientProjectileType = "normal"; // default fallback
    }
    
    public static DarkMatterStateManager getInstance() {
        if (instance == null) {
            instance = new DarkMatterStateManager();
        }
        return instance;
    }
    
    /**
     * Reset the singleton instance
     */
    public static void resetInstance() {
        instance = null;
    }
    
    // ===== BOMB MODE FUNCTIONALITY =====
    
    /**
     * Set bomb mode for a player
     */
    public void setPlayerBombMode(NetworkClient networkClient, boolean bombMode) {
        if (networkClient != null) {
            String playerAuth = getPlayerAuthKey(networkClient);
            playerBombModeMap.put(playerAuth, bombMode);
        }
    }
    
    /**
     * Get bomb mode for a player
     */
    public boolean getPlayerBombMode(NetworkClient networkClient) {
        if (networkClient == null) return false;
        
        String playerAuth = getPlayerAuthKey(networkClient);
        return playerBombModeMap.getOrDefault(playerAuth, false);
    }
    
    /**
     * Clear bomb mode for a player
     */
    public void clearPlayerBombMode(NetworkClient networkClient) {
        if (networkClient != null) {
            String playerAuth = getPlayerAuthKey(networkClient);
            playerBombModeMap.remove(playerAuth);
        }
    }
    
    // ===== PROJECTILE TYPE FUNCTIONALITY =====
    
    /**
     * Set projectile type for a player (server-side)
     */
    public void setPlayerProjectileType(NetworkClient networkClient, String projectileType) {
        if (networkClient != null) {
            String playerAuth = getPlayerAuthKey(networkClient);
            playerProjectileTypeMap.put(playerAuth, projectileType);
        }
    }
    
    /**
     * Get projectile type for a player (server-side)
     */
    public String getPlayerProjectileType(NetworkClient networkClient) {
        if (networkClient == null) return "normal";
        
        String playerAuth = getPlayerAuthKey(networkClient);
        return playerProjectileTypeMap.getOrDefault(playerAuth, "normal");
    }
    
    // ===== MODIFIER FUNCTIONALITY =====
    
    /**
     * Set damage boost for a player
     */
    public void setPlayerDamageBoost(NetworkClient networkClient, boolean damageBoost) {
        if (networkClient != null) {
            String playerAuth = getPlayerAuthKey(networkClient);
            playerDamageBoostMap.put(playerAuth, damageBoost);
        }
    }
    
    /**
     * Get damage boost for a player
     */
    public boolean getPlayerDamageBoost(NetworkClient networkClient) {
        if (networkClient == null) return false;
        
        String playerAuth = getPlayerAuthKey(networkClient);
        return playerDamageBoostMap.getOrDefault(playerAuth, false);
    }
    
    /**
     * Set speed boost for a player
     */
    public void setPlayerSpeedBoost(NetworkClient networkClient, boolean speedBoost) {
        if (networkClient != null) {
            String playerAuth = getPlayerAuthKey(networkClient);
            playerSpeedBoostMap.put(playerAuth, speedBoost);
        }
    }
    
    /**
     * Get speed boost for a player
     */
    public boolean getPlayerSpeedBoost(NetworkClient networkClient) {
        if (networkClient == null) return false;
        
        String playerAuth = getPlayerAuthKey(networkClient);
        return playerSpeedBoostMap.getOrDefault(playerAuth, false);
    }
    
    /**
     * Set range boost for a player
     */
    public void setPlayerRangeBoost(NetworkClient networkClient, boolean rangeBoost) {
        if (networkClient != null) {
            String playerAuth = getPlayerAuthKey(networkClient);
            playerRangeBoostMap.put(playerAuth, rangeBoost);
        }
    }
    
    /**
     * Get range boost for a player
     */
    public boolean getPlayerRangeBoost(NetworkClient networkClient) {
        if (networkClient == null) return false;
        
        String playerAuth = getPlayerAuthKey(networkClient);
        return playerRangeBoostMap.getOrDefault(playerAuth, false);
    }
    
    /**
     * Reset all projectile and modifier settings for a player
     */
    public void resetPlayerProjectileSettings(NetworkClient networkClient) {
        if (networkClient != null) {
            String playerAuth = getPlayerAuthKey(networkClient);
            playerProjectileTypeMap.remove(playerAuth);
            playerDamageBoostMap.remove(playerAuth);
            playerSpeedBoostMap.remove(playerAuth);
            playerRangeBoostMap.remove(playerAuth);
        }
    }
    
    // ===== GLOBAL MODIFIER FUNCTIONALITY =====
    
    /**
     * Whether the damage modifier is on
     */
    public boolean hasDamageModifier() {
        return damageModifier;
    }
    
    /**
     * Turn the damage modifier on or off
     */
    public void setDamageModifier(boolean damageModifier) {
        this.damageModifier = damageModifier;
    }
    
    /**
     * Whether the speed modifier is on
     */
    public boolean hasSpeedModifier() {
        return speedModifier;
    }
    
    /**
     * Turn the speed modifier on or off
     */
    public void setSpeedModifier(boolean speedModifier) {
        this.speedModifier = speedModifier;
    }
    
    /**
     * Whether the range modifier is on
     */
    public boolean hasRangeModifier() {
        return rangeModifier;
    }
    
    /**
     * Turn the range modifier on or off
     */
    public void setRangeModifier(boolean rangeModifier) {
        this.rangeModifier = rangeModifier;
    }
    
    /**
     * Get the projectile speed multiplier
     */
    public float getSpeedMultiplier() {
        return speedMultiplier;
    }
    
    /**
     * Set the projectile speed multiplier
     */
    public void setSpeedMultiplier(float speedMultiplier) {
        this.speedMultiplier = speedMultiplier;
    }
    
    // ===== CLIENT-SIDE FUNCTIONALITY =====
    
    /**
     * Set client-side projectile type cache
     * Used for UI display and immediate feedback only
     */
    public void setClientProjectileType(String projectileType) {
        this.clientProjectileType = projectileType;
    }
    
    /**
     * Get client-side projectile type cache
     * Used for UI display and immediate feedback only
     */
    public String getClientProjectileType() {
        return clientProjectileType;
    }
    
    // ===== UTILITY METHODS =====
    
    /**
     * Get current projectile type based on context
     * - On client: returns client cache (for UI/prediction)
     * - On server: always "normal", since no player context is given
     */
    public String getCurrentProjectileType(boolean isServerSide) {
        if (!isServerSide) {
            return getClientProjectileType();
        } else {
            // Server-side should use specific player lookup methods
            return "normal";
        }
    }
    
    /**
     * Sync projectile type to all clients of the server
     */
    public void syncProjectileTypeToClients(Server server, String projectileType) {
        for (ServerClient serverClient : server.clients) {
            syncProjectileTypeToClient(serverClient, projectileType);
        }
    }
    
    /**
     * Sync projectile type to a specific client
     */
    public void syncProjectileTypeToClient(ServerClient serverClient, String projectileType) {
        serverClient.sendPacket(new PacketProjectileTypeSync(projectileType));
    }
    
    /**
     * Get consistent player identifier
     * Used for server-side map lookups
     */
    private String getPlayerAuthKey(NetworkClient networkClient) {
        if (networkClient == null) return "unknown";
        
        // Use authentication value as the key
        return String.valueOf(networkClient.authentication);
    }
}
