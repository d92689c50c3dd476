/*
 * Exercises the mod's setting handlers through SettingRegistry, mostly as the server player via
 * DarkMatterTestWorld.setting. It checks the log lines each handler returns, the values stored in
 * DarkMatterStateManager and the effect on the next shot fired. The state manager is reset before
 * each test, so types, boosts and multipliers set in one test do not carry into the next.
 */
package DarkMatter;

import static org.junit.jupiter.api.Assertions.*;

import CommandSettingsLibrary.api.SettingRegistry;
import DarkMatter.Core.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import necesse.engine.commands.CommandLog;
import necesse.entity.projectile.Projectile;

class DarkMatterSettingsTest extends DarkMatterTestWorld {

    @Test
    void projectileTypeIsStoredSentToTheClientAndFired() {
        assertEquals(List.of("[SUCCESS] Projectile type set to: ricochet"), setting("dmr_projectile", "ricochet"));
        // Setting the type on the server also updates the client-side copy of it.
        assertEquals("ricochet", DarkMatterStateManager.getInstance().getClientProjectileType());
        assertInstanceOf(DarkMatterRicochetProjectile.class, fire().get(0));
    }

    @Test
    void multiFiresThreeShotsFifteenDegreesApart() {
        setting("dmr_projectile", "multi");
        List<Projectile> shots = fire();
        assertEquals(3, shots.size());
        // Shots come back in list order: the main shot is added last, after its side shots at -15
        // and +15 degrees.
        float main = shots.get(2).getAngle();
        assertEquals(main - 15, shots.get(0).getAngle(), 0.001);
        assertEquals(main + 15, shots.get(1).getAngle(), 0.001);
    }

    @Test
    void boostsToggleAndMultiplyTheShot() {
        assertEquals(List.of("[SUCCESS] Damage boost enabled"), setting("dmr_projectile", "damage_boost"));
        setting("dmr_projectile", "speed_boost");
        setting("dmr_projectile", "range_boost");
        Projectile shot = fire().get(0);
        // The boosts scale damage 101 to 151.5, speed 280 to 364, and range 200 to 280.
        assertEquals(101 * 1.5f, shot.getDamage().damage);
        assertEquals(280 * 1.3f, shot.speed);
        assertEquals(280, shot.distance);

        // damage_boost toggles, so a second call turns it off.
        assertEquals(List.of("[SUCCESS] Damage boost disabled"), setting("dmr_projectile", "damage_boost"));
    }

    @Test
    void listResetAndCurrentValue() {
        setting("dmr_projectile", "homing");
        setting("dmr_projectile", "speed_boost");
        // The current value lists only the active modifiers, while list prints all three flags.
        assertEquals("Type: homing | Modifiers: speed", SettingRegistry.getCurrentValue(world.player, "dmr_projectile"));
        assertEquals(List.of("[INFO] Current projectile settings:", "  Type: homing", "  Modifiers: damage=false, speed=true, range=false"),
                setting("dmr_projectile", "list"));

        // Reset restores the type and modifiers and syncs the client's type back to normal.
        assertEquals(List.of("[SUCCESS] All projectile settings reset to defaults"), setting("dmr_projectile", "reset"));
        assertEquals("Type: normal", SettingRegistry.getCurrentValue(world.player, "dmr_projectile"));
        assertEquals("normal", DarkMatterStateManager.getInstance().getClientProjectileType());
    }

    @Test
    void invalidValueAndNoPlayerAreRefused() {
        CommandLog logs = setting("dmr_projectile", "rocket");
        assertEquals("[ERROR] Invalid projectile setting: rocket", logs.get(0));
        // An invalid value logs an error followed by the valid choices, and leaves the stored type
        // unchanged.
        assertTrue(logs.contains("  'laser' - Instant-hit laser projectiles"));
        assertEquals("normal", DarkMatterStateManager.getInstance().getPlayerProjectileType(world.serverClient));

        logs = new CommandLog();
        // A null player is refused with an error line.
        SettingRegistry.applySetting(null, "dmr_projectile", "bomb", logs);
        assertTrue(logs.get(0).startsWith("[ERROR] No player found"));
    }

    @Test
    void clientSettingReachesTheServerAndBoostsStayServerSide() {
        CommandLog logs = new CommandLog();
        SettingRegistry.applySetting(world.clientPlayer, "dmr_projectile", "piercing", logs);
        // Applying the setting through the client copy still changes the type stored for the
        // server's ServerClient.
        assertEquals(List.of("[SUCCESS] Projectile type set to: piercing"), logs);
        assertEquals("piercing", DarkMatterStateManager.getInstance().getPlayerProjectileType(world.serverClient));
        assertInstanceOf(DarkMatterPiercingProjectile.class, fire().get(0));

        logs.clear();
        SettingRegistry.applySetting(world.clientPlayer, "dmr_projectile", "damage_boost", logs);
        // Stat boosts sent from the client side are refused with an info line and are not stored.
        assertEquals(List.of("[INFO] Stat modifiers are server-side only - use on multiplayer server"), logs);
        assertFalse(DarkMatterStateManager.getInstance().getPlayerDamageBoost(world.serverClient));
    }

    @Test
    void modifiersToggleAndMultiplyEveryShot() {
        // toggle, on and true are all accepted; toggle flips the current state.
        assertEquals(List.of("[SUCCESS] Damage modifier ENABLED"), setting("dmr_damage_modifier", "toggle"));
        setting("dmr_speed_modifier", "on");
        setting("dmr_range_modifier", "true");
        assertEquals("ENABLED", SettingRegistry.getCurrentValue(world.player, "dmr_range_modifier"));
        Projectile shot = fire().get(0);
        assertEquals(101 * 1.5f, shot.getDamage().damage);
        assertEquals(280 * 1.3f, shot.speed);
        // The modifiers use the same factors as the boosts: damage 101 to 151.5, speed 280 to 364,
        // range 200 to 280.
        assertEquals(280, shot.distance);

        assertEquals(List.of("[SUCCESS] Damage modifier disabled"), setting("dmr_damage_modifier", "toggle"));
        setting("dmr_speed_modifier", "off");
        assertEquals("disabled", SettingRegistry.getCurrentValue(world.player, "dmr_speed_modifier"));
    }

    @Test
    void speedMultiplierIsClampedResetAndMultipliesVelocity() {
        assertEquals(List.of("[SUCCESS] Projectile speed multiplier set to: 2.5x"), setting("dmr_speed_multiplier", "2.5"));
        assertEquals(280 * 2.5f, fire().get(0).speed);

        setting("dmr_speed_multiplier", "50");
        // Values are clamped to 0.1 through 10.0, so 50 becomes 10.0 and 0 becomes 0.1; reset
        // restores 1.0.
        assertEquals("10.0", SettingRegistry.getCurrentValue(world.player, "dmr_speed_multiplier"));
        setting("dmr_speed_multiplier", "0");
        assertEquals("0.1", SettingRegistry.getCurrentValue(world.player, "dmr_speed_multiplier"));
        setting("dmr_speed_multiplier", "reset");
        assertEquals("1.0", SettingRegistry.getCurrentValue(world.player, "dmr_speed_multiplier"));

        assertEquals("[ERROR] Invalid speed value: fast", setting("dmr_speed_multiplier", "fast").get(0));
        // A non-numeric value is rejected, and the multiplier stays at 1.0.
        assertEquals(1.0f, DarkMatterStateManager.getInstance().getSpeedMultiplier());
    }

    @Test
    void projectileTypeSyncsToOneClientOrEveryClientOfTheServer() {
        // Syncing to one client and to all clients of the server both reach the single client
        // here, so each call overwrites the client's type.
        DarkMatterStateManager.getInstance().syncProjectileTypeToClient(world.serverClient, "laser");
        assertEquals("laser", DarkMatterStateManager.getInstance().getClientProjectileType());
        DarkMatterStateManager.getInstance().syncProjectileTypeToClients(world.server, "tree");
        assertEquals("tree", DarkMatterStateManager.getInstance().getClientProjectileType());
    }
}
