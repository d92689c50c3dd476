package DarkMatter;

import CommandSettingsLibrary.api.SettingRegistry;
import DarkMatter.Core.DarkMatterStateManager;
import DarkMatter.Example.DarkMatterExample;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import necesse.engine.StandInRecord;
import necesse.engine.commands.CommandLog;
import necesse.entity.projectile.Projectile;

// Each test gets the example's singleplayer world, with the mod loaded once and its state fresh
abstract class DarkMatterTestWorld {
    DarkMatterExample world;

    @BeforeEach
    void newWorld() throws ReflectiveOperationException {
        world = new DarkMatterExample();
        DarkMatterStateManager.resetInstance();
        StandInRecord.lines.clear();
    }

    // A setting typed on the server, as the settings library applies it
    CommandLog setting(String name, String value) {
        CommandLog logs = new CommandLog();
        SettingRegistry.applySetting(world.player, name, value, logs);
        return logs;
    }

    // The player at (100, 100) attacks toward (300, 100); returns the live projectiles
    List<Projectile> fire() {
        world.gun().onAttack(world.serverLevel, 300, 100, world.player, world.rifle, 0);
        return world.serverLevel.entityManager.projectiles;
    }
}
