/*
 * Interprets one text value for the projectile setting and stores it through the
 * DarkMatterStateManager singleton. On a client level, applySetting updates only the local
 * projectile type cache, and for type names and "reset" it also sends a PacketProjectileTypeSync
 * to the server. On the server it writes per-player entries keyed by the player's ServerClient and
 * sends the type back in the same packet, so the client cache follows. Stat modifier values toggle
 * per-player booleans and are handled only on the server, while getCurrentValue and the "list"
 * command read the same state back as text.
 */
package DarkMatter.api;

import DarkMatter.Core.DarkMatterStateManager;
import DarkMatter.Network.PacketProjectileTypeSync;

import java.util.Arrays;
import java.util.List;

import necesse.engine.commands.CommandLog;
import necesse.engine.network.NetworkClient;
import necesse.engine.network.client.Client;
import necesse.engine.network.server.ServerClient;
import necesse.entity.mobs.PlayerMob;

/**
 * Dark Matter projectile type and modifier configuration handler
 * Uses DarkMatterStateManager for server-authoritative state storage
 */
public class DarkMatterProjectileSettingsHandler {

    /**
     * The identifier, description and category are fixed strings that depend on no state.
     */
    public String getSettingName() {
        return "dmr_projectile";
    }

    public String getDescription() {
        return "Configure Dark Matter Rifle projectile type and behavior";
    }

    public String getCategory() {
        return "Weapons";
    }

    /**
     * Failures are caught and written to logs with the exception's simple class name instead of
     * being thrown, including a null value that reaches toLowerCase.
     */
    public void applySetting(PlayerMob player, String value, CommandLog logs) {
        try {
            // Defensive check: ensure player is not null
            if (player == null) {
                logs.add("[ERROR] No player found - make sure you're in a world with a player character");
                return;
            }
            
            // Use DarkMatterStateManager for state management
            DarkMatterStateManager stateManager = DarkMatterStateManager.getInstance();
            // Stays null on the client path and is only assigned once the level is known to be the
            // server.
            NetworkClient networkClient = null;
            
            // Client-side logic - always update local state first
            if (!player.getLevel().isServer()) {
                // Update client-side state immediately for responsive UI
                handleClientSideSetting(player, value, logs);
                
                // Send projectile type changes to server for authority
                // Note: Stat modifiers remain server-only
                if (isProjectileTypeChange(value)) {
                    // Sent after the local update, so the client shows the new type at once, and
                    // the server's reply later writes the same value into the cache again. Stat
                    // modifier values and "list" are not forwarded.
                    sendProjectileTypeToServer(player, value);
                }
                
                // Returning here keeps a client out of the server switch, whose state lives in the
                // server-side maps.
                return;
            }
            
            // Server-side logic (multiplayer or singleplayer server)
            networkClient = player.getServerClient();
            // Without a ServerClient there is no key for the state manager maps, so nothing is
            // changed.
            if (networkClient == null) {
                logs.add("[ERROR] Cannot access player settings - no network client found");
                return;
            }
            
            // Lower-casing makes the match case-insensitive, so "Bomb" and "BOMB" both select the
            // bomb case. The stored type is then the lower-case literal, not the text that was
            // typed.
            switch (value.toLowerCase()) {
                // Projectile Types
                case "normal":
                    // Each projectile type case follows the same order: store the type in the
                    // server map, log it, then push it to this client so its cache reflects what
                    // the server holds.
                    stateManager.setPlayerProjectileType(networkClient, "normal");
                    logs.add("[SUCCESS] Projectile type set to: normal");
                    syncProjectileTypeToClient(networkClient, "normal");
                    break;
                case "bomb":
                    stateManager.setPlayerProjectileType(networkClient, "bomb");
                    logs.add("[SUCCESS] Projectile type set to: bomb");
                    syncProjectileTypeToClient(networkClient, "bomb");
                    break;
                case "tree":
                    stateManager.setPlayerProjectileType(networkClient, "tree");
                    logs.add("[SUCCESS] Projectile type set to: tree");
                    syncProjectileTypeToClient(networkClient, "tree");
                    break;
                case "piercing":
                    stateManager.setPlayerProjectileType(networkClient, "piercing");
                    logs.add("[SUCCESS] Projectile type set to: piercing");
                    syncProjectileTypeToClient(networkClient, "piercing");
                    break;
                case "homing":
                    stateManager.setPlayerProjectileType(networkClient, "homing");
                    logs.add("[SUCCESS] Projectile type set to: homing");
                    syncProjectileTypeToClient(networkClient, "homing");
                    break;
                case "ricochet":
                    stateManager.setPlayerProjectileType(networkClient, "ricochet");
                    logs.add("[SUCCESS] Projectile type set to: ricochet");
                    syncProjectileTypeToClient(networkClient, "ricochet");
                    break;
                case "laser":
                    stateManager.setPlayerProjectileType(networkClient, "laser");
                    logs.add("[SUCCESS] Projectile type set to: laser");
                    syncProjectileTypeToClient(networkClient, "laser");
                    break;
                case "multi":
                    stateManager.setPlayerProjectileType(networkClient, "multi");
                    logs.add("[SUCCESS] Projectile type set to: multi");
                    syncProjectileTypeToClient(networkClient, "multi");
                    break;
                    
                // Stat Modifiers
                case "damage_boost":
                    // Toggle: a missing entry reads as false, so the first damage_boost enables
                    // the boost and the next one disables it. The log reports the new value; the
                    // speed and range cases below work the same way.
                    boolean currentDamage = stateManager.getPlayerDamageBoost(networkClient);
                    stateManager.setPlayerDamageBoost(networkClient, !currentDamage);
                    logs.add("[SUCCESS] Damage boost " + (!currentDamage ? "enabled" : "disabled"));
                    break;
                case "speed_boost":
                    boolean currentSpeed = stateManager.getPlayerSpeedBoost(networkClient);
                    stateManager.setPlayerSpeedBoost(networkClient, !currentSpeed);
                    logs.add("[SUCCESS] Speed boost " + (!currentSpeed ? "enabled" : "disabled"));
                    break;
                case "range_boost":
                    boolean currentRange = stateManager.getPlayerRangeBoost(networkClient);
                    stateManager.setPlayerRangeBoost(networkClient, !currentRange);
                    logs.add("[SUCCESS] Range boost " + (!currentRange ? "enabled" : "disabled"));
                    break;
                    
                // System Commands
                case "reset":
                    // Removes this player's projectile type and all three boost entries, so later
                    // reads fall back to "normal" and false, and the bomb mode entry is left as it
                    // is. The explicit sync of "normal" is needed because removing entries sends
                    // nothing to the client.
                    stateManager.resetPlayerProjectileSettings(networkClient);
                    logs.add("[SUCCESS] All projectile settings reset to defaults");
                    syncProjectileTypeToClient(networkClient, "normal");
                    break;
                // Reads through the same getters, so unset entries show as "normal" and false.
                case "list":
                    // Show current settings
                    showCurrentSettings(stateManager, networkClient, logs);
                    break;
                    
                // An unknown value changes nothing and prints the full help, including the stat
                // modifiers and system commands that the client-side help leaves out.
                default:
                    logs.add("[ERROR] Invalid projectile setting: " + value);
                    logs.add("[INFO] Valid projectile types:");
                    logs.add("  'normal' - Standard piercing projectiles");
                    logs.add("  'bomb' - Explosive projectiles");
                    logs.add("  'tree' - Tree-breaking projectiles");
                    logs.add("  'piercing' - Enhanced piercing");
                    logs.add("  'homing' - Target-seeking projectiles");
                    logs.add("  'ricochet' - Bouncing projectiles");
                    logs.add("  'laser' - Instant-hit laser projectiles");
                    logs.add("  'multi' - Multiple projectile spread");
                    logs.add("[INFO] Valid stat modifiers:");
                    logs.add("  'damage_boost' - Increase projectile damage");
                    logs.add("  'speed_boost' - Increase projectile speed");
                    logs.add("  'range_boost' - Increase projectile range");
                    logs.add("[INFO] Other commands:");
                    logs.add("  'reset' - Reset all projectile settings");
                    logs.add("  'list' - Show current projectile settings");
                    break;
            }
            
        } catch (Exception e) {
            logs.add("[ERROR] Failed to modify projectile settings: " + e.getClass().getSimpleName() + " - " + e.getMessage());
        }
    }
    
    /**
     * On the server the result reads like "Type: bomb | Modifiers: damage speed". On a client it
     * shows the cached type with a fixed note that modifiers are server-side only. Errors are
     * returned inside the string instead of being thrown.
     */
    public String getCurrentValue(PlayerMob player) {
        try {
            // Defensive check: ensure player is not null
            if (player == null) {
                return "[ERROR: No player found]";
            }
            
            DarkMatterStateManager stateManager = DarkMatterStateManager.getInstance();
            StringBuilder status = new StringBuilder();
            
            // Server-side lookup (server authority)
            if (player.getLevel().isServer()) {
                NetworkClient networkClient = player.getServerClient();
                if (networkClient == null) {
                    return "[ERROR: No network client found]";
                }
                
                String projectileType = stateManager.getPlayerProjectileType(networkClient);
                boolean damageBoost = stateManager.getPlayerDamageBoost(networkClient);
                boolean speedBoost = stateManager.getPlayerSpeedBoost(networkClient);
                boolean rangeBoost = stateManager.getPlayerRangeBoost(networkClient);
                
                status.append("Type: ").append(projectileType);
                
                // Show active stat modifiers
                if (damageBoost || speedBoost || rangeBoost) {
                    status.append(" | Modifiers: ");
                    if (damageBoost) status.append("damage ");
                    if (speedBoost) status.append("speed ");
                    if (rangeBoost) status.append("range ");
                }
            } else {
                // Client-side display - use client state manager
                String projectileType = stateManager.getClientProjectileType();
                status.append("Type: ").append(projectileType);
                status.append(" | Modifiers: server-side only");
            }
            
            // trim drops the trailing space left after the last modifier name.
            return status.toString().trim();
            
        } catch (Exception e) {
            return "[ERROR: " + e.getClass().getSimpleName() + " - " + e.getMessage() + " ]";
        }
    }
    
    /**
     * The thirteen values match the case labels of the server switch. Arrays.asList returns a
     * fixed-size list, so callers cannot add or remove entries.
     */
    public List<String> getAutoCompleteSuggestions() {
        return Arrays.asList(
            "normal", "bomb", "tree", "piercing", "homing", "ricochet", "laser", "multi",
            "damage_boost", "speed_boost", "range_boost",
            "reset", "list"
        );
    }
    
    /**
     * Show current projectile settings in a formatted way
     */
    private void showCurrentSettings(DarkMatterStateManager stateManager, NetworkClient networkClient, CommandLog logs) {
        try {
            // Unset entries come back as "normal" and false from the state manager defaults, and
            // the booleans print as true or false.
            String projectileType = stateManager.getPlayerProjectileType(networkClient);
            boolean damageBoost = stateManager.getPlayerDamageBoost(networkClient);
            boolean speedBoost = stateManager.getPlayerSpeedBoost(networkClient);
            boolean rangeBoost = stateManager.getPlayerRangeBoost(networkClient);
            
            logs.add("[INFO] Current projectile settings:");
            logs.add("  Type: " + projectileType);
            logs.add("  Modifiers: damage=" + damageBoost + ", speed=" + speedBoost + ", range=" + rangeBoost);
            
        } catch (Exception e) {
            // This catch logs the message only, so the outer catch in applySetting is not reached.
            logs.add("[ERROR] Failed to read current settings: " + e.getMessage());
        }
    }
    
    /**
     * Handle client-side setting changes (immediate local application only)
     */
    private void handleClientSideSetting(PlayerMob player, String value, CommandLog logs) {
        try {
            DarkMatterStateManager stateManager = DarkMatterStateManager.getInstance();
            
            // Mirrors the server switch but only touches the client cache; this method sends no
            // packet, because sendProjectileTypeToServer does that afterwards.
            switch (value.toLowerCase()) {
                // Projectile Types (Client-side only)
                case "normal":
                    stateManager.setClientProjectileType("normal");
                    logs.add("[SUCCESS] Projectile type set to: normal");
                    break;
                case "bomb":
                    stateManager.setClientProjectileType("bomb");
                    logs.add("[SUCCESS] Projectile type set to: bomb");
                    break;
                case "tree":
                    stateManager.setClientProjectileType("tree");
                    logs.add("[SUCCESS] Projectile type set to: tree");
                    break;
                case "piercing":
                    stateManager.setClientProjectileType("piercing");
                    logs.add("[SUCCESS] Projectile type set to: piercing");
                    break;
                case "homing":
                    stateManager.setClientProjectileType("homing");
                    logs.add("[SUCCESS] Projectile type set to: homing");
                    break;
                case "ricochet":
                    stateManager.setClientProjectileType("ricochet");
                    logs.add("[SUCCESS] Projectile type set to: ricochet");
                    break;
                case "laser":
                    stateManager.setClientProjectileType("laser");
                    logs.add("[SUCCESS] Projectile type set to: laser");
                    break;
                case "multi":
                    stateManager.setClientProjectileType("multi");
                    logs.add("[SUCCESS] Projectile type set to: multi");
                    break;
                    
                // Stat Modifiers (Server-only)
                case "damage_boost":
                // All three modifier values share one informational message and change nothing
                // locally.
                case "speed_boost":
                case "range_boost":
                    logs.add("[INFO] Stat modifiers are server-side only - use on multiplayer server");
                    break;
                    
                // System Commands
                case "reset":
                    // A client reset only covers the type. The packet sent afterwards carries
                    // "normal", which the server stores as the type without clearing any boosts.
                    stateManager.setClientProjectileType("normal");
                    logs.add("[SUCCESS] Projectile type reset to: normal");
                    break;
                case "list":
                    // Shows only the cached type, because the client holds no modifier state.
                    String currentType = stateManager.getClientProjectileType();
                    logs.add("[INFO] Current projectile type: " + currentType);
                    logs.add("[INFO] Stat modifiers: server-side only");
                    break;
                    
                default:
                    logs.add("[ERROR] Invalid projectile setting: " + value);
                    logs.add("[INFO] Valid projectile types:");
                    logs.add("  'normal' - Standard piercing projectiles");
                    logs.add("  'bomb' - Explosive projectiles");
                    logs.add("  'tree' - Tree-breaking projectiles");
                    logs.add("  'piercing' - Enhanced piercing");
                    logs.add("  'homing' - Target-seeking projectiles");
                    logs.add("  'ricochet' - Bouncing projectiles");
                    logs.add("  'laser' - Instant-hit laser projectiles");
                    logs.add("  'multi' - Multiple projectile spread");
                    logs.add("[INFO] Note: Stat modifiers are server-side only");
                    break;
            }
            
        } catch (Exception e) {
            logs.add("[ERROR] Failed to modify client-side projectile settings: " + e.getClass().getSimpleName() + " - " + e.getMessage());
        }
    }
    
    /**
     * Check if the setting is a projectile type change (not a stat modifier)
     * @param value The setting value
     * @return true if it's a projectile type change
     */
    private boolean isProjectileTypeChange(String value) {
        // "reset" is included so that a client reset also reaches the server; "list" and the boost
        // values return false and stay local.
        String lowerValue = value.toLowerCase();
        return lowerValue.equals("normal") || lowerValue.equals("bomb") || 
               lowerValue.equals("tree") || lowerValue.equals("piercing") ||
               lowerValue.equals("homing") || lowerValue.equals("ricochet") || 
               lowerValue.equals("laser") || lowerValue.equals("multi") ||
               lowerValue.equals("reset");
    }
    
    /**
     * Send projectile type change to server for authority
     * @param player The player making the request
     * @param value The projectile type to send
     */
    private void sendProjectileTypeToServer(PlayerMob player, String value) {
        try {
            // Get the client from the player
            Client client = player.getLevel().getClient();
            // With no Client on the level nothing is sent, and the local cache keeps the value
            // already set.
            if (client != null) {
                // Extract projectile type (handle reset case)
                String projectileType = "normal";
                // "reset" becomes "normal", and other values are lower-cased so the server stores
                // the same spelling the switch uses; for example, "Laser" is sent as "laser".
                if (value.equalsIgnoreCase("reset")) {
                    projectileType = "normal";
                } else {
                    projectileType = value.toLowerCase();
                }
                
                // Create and send packet
                PacketProjectileTypeSync packet = new PacketProjectileTypeSync(projectileType);
                // On the server, processServer stores the type for this connection and sends the
                // same packet back, and that packet's processClient sets the client cache again.
                client.network.sendPacket(packet);
            }
        } catch (Exception e) {
            // Silent failure - client-side prediction is acceptable fallback
        }
    }
    
    /**
     * Sync projectile type from server to specific client
     * @param networkClient The client to sync to
     * @param projectileType The projectile type to sync
     */
    private void syncProjectileTypeToClient(NetworkClient networkClient, String projectileType) {
        try {
            // Only sync to ServerClient if available
            if (networkClient instanceof ServerClient) {
                ServerClient serverClient = (ServerClient) networkClient;
                PacketProjectileTypeSync packet = new PacketProjectileTypeSync(projectileType);
                serverClient.sendPacket(packet);
            }
        } catch (Exception e) {
            // Silent failure - UI sync is non-critical
        }
    }
}
