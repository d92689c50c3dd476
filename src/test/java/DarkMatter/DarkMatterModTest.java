/*
 * Checks, in a world supplied by DarkMatterTestWorld, what loading the mod registered and how the
 * rifle fires, draws and describes itself. Tests use the inherited world, fire() and setting()
 * helpers. They read StandInRecord.lines for recorded draw text and sounds.
 */
package DarkMatter;

import static org.junit.jupiter.api.Assertions.*;

import CommandSettingsLibrary.api.SettingRegistry;
import DarkMatter.Core.*;
import DarkMatter.Network.PacketProjectileTypeSync;

import java.awt.Point;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import necesse.engine.StandInRecord;
import necesse.engine.registries.ItemRegistry;
import necesse.engine.registries.PacketRegistry;
import necesse.engine.registries.ProjectileRegistry;
import necesse.entity.projectile.Projectile;
import necesse.gfx.camera.GameCamera;
import necesse.inventory.recipe.Recipe;
import necesse.inventory.recipe.Recipes;

class DarkMatterModTest extends DarkMatterTestWorld {

    @Test
    void loadingRegistersProjectilesItemsPacketSoundAndSettings() {
        // Only the ID "DarkMatterProjectile" differs from its class name; the loop relies on the
        // other six being registered under their simple class names.
        assertEquals(DarkMatterBombProjectile.class, ProjectileRegistry.getProjectileClass("DarkMatterProjectile"));
        for (Class<?> kind : List.of(DarkMatterNormalProjectile.class, DarkMatterTreeProjectile.class, DarkMatterHomingProjectile.class,
                DarkMatterPiercingProjectile.class, DarkMatterRicochetProjectile.class, DarkMatterLaserProjectile.class)) {
            assertEquals(kind, ProjectileRegistry.getProjectileClass(kind.getSimpleName()));
        }
        assertInstanceOf(DarkMatterRifle.class, ItemRegistry.getItem("DarkMatterRifle"));
        assertInstanceOf(DarkMatterAmmo.class, ItemRegistry.getItem("DarkMatter"));
        // Passes only if getPacketID looks up the packet class without throwing.
        assertDoesNotThrow(() -> PacketRegistry.getPacketID(PacketProjectileTypeSync.class));
        // The name equals the file name passed to GameSound.fromFile in initResources.
        assertEquals("DarkMatterRifle", DarkMatter.DarkMatterRifle.name);
        // The exact set of five names holds only if the projectile handler and all four additional
        // handlers registered.
        assertEquals(Set.of("dmr_projectile", "dmr_damage_modifier", "dmr_speed_modifier", "dmr_range_modifier", "dmr_speed_multiplier"),
                SettingRegistry.getSettingNames());
    }

    @Test
    void rifleAndAmmoAreCraftedFromOneLogAtBothStations() {
        // Four recipes: the rifle and the ammo, each at two stations.
        assertEquals(4, Recipes.modRecipes.size());
        for (Recipe recipe : Recipes.modRecipes) {
            // One log makes 100 rounds of ammo or 1 rifle.
            assertEquals(recipe.resultID.equals("DarkMatter") ? 100 : 1, recipe.resultAmount);
            assertEquals("anylog", recipe.ingredients[0].ingredientStringID);
            assertEquals(1, recipe.ingredients[0].amount);
            assertEquals("woodboat", recipe.showAfter);
        }
        // Two distinct tech values show that the two rifle recipes use different stations.
        assertEquals(2, Recipes.modRecipes.stream().filter(recipe -> recipe.resultID.equals("DarkMatterRifle")).map(recipe -> recipe.tech).distinct().count());
        assertEquals(2, Recipes.modRecipes.stream().filter(recipe -> recipe.resultID.equals("DarkMatter")).map(recipe -> recipe.tech).distinct().count());
    }

    @Test
    void firingUsesAmmoPlaysTheSoundAndShootsFromTheMuzzle() {
        Projectile shot = fire().get(0);
        assertInstanceOf(DarkMatterNormalProjectile.class, shot);
        // The muzzle sits 11 right of and 7 above the player at (100, 100).
        assertEquals(111, shot.x);
        assertEquals(93, shot.y);
        assertEquals(280, shot.speed);
        assertEquals(200, shot.distance);
        assertEquals(1 + DarkMatterConstants.DMR_AMMO_DAMAGE, shot.getDamage().damage);
        // The angle runs from the muzzle (111, 93) to the aim (300, 100): dx 189, dy 7, about 2.12
        // degrees.
        assertEquals(Math.toDegrees(Math.atan2(7, 189)), shot.getAngle(), 0.01);
        // One shot uses one of the 1000 rounds.
        assertEquals(999, world.gun().getAvailableAmmo(world.player));
        assertEquals(List.of("sound DarkMatterRifle at (100.0, 100.0) volume 0.5"), StandInRecord.lines);
    }

    @Test
    void noAmmoNoShot() {
        // Removing every ammo stack must stop both the shot and the sound.
        world.player.inventory.removeIf(slot -> slot.item instanceof DarkMatterAmmo);
        assertTrue(fire().isEmpty());
        assertTrue(StandInRecord.lines.isEmpty());
    }

    @Test
    void controllerAimLiesTheRangeAlongTheAimWithControlledRange() {
        DarkMatterRifle rifle = (DarkMatterRifle) world.gun();
        // The flag sits on the registered rifle item, so finally restores it for the other tests.
        rifle.controlledRange = true;
        try {
            // Aim (1, 0) from the player at (100, 100) lands 200 units along x at (300, 100).
            assertEquals(new Point(300, 100), rifle.getControllerAttackLevelPos(world.serverLevel, 1, 0, world.player, world.rifle));
        } finally {
            rifle.controlledRange = false;
        }
    }

    @Test
    void bombModeAddsATreeProjectileToTheSelectedType() {
        setting("dmr_projectile", "laser");
        DarkMatterStateManager.getInstance().setPlayerBombMode(world.serverClient, true);
        List<Projectile> shots = fire();
        // In bomb mode one fire adds the selected laser first and a tree projectile second.
        assertEquals(2, shots.size());
        assertInstanceOf(DarkMatterLaserProjectile.class, shots.get(0));
        assertInstanceOf(DarkMatterTreeProjectile.class, shots.get(1));

        DarkMatterStateManager.getInstance().clearPlayerBombMode(world.serverClient);
        // The count goes from 2 to 3, so fire() returns the earlier shots too; after clearing bomb
        // mode only one projectile is added.
        assertEquals(3, fire().size(), "one more shot, of the selected type alone");
    }

    @Test
    void inventorySlotShowsCappedAmmoCountAndTooltipTheGunLines() {
        // Index 1 is the ammo stack; its 123456 rounds are drawn as 99999.
        world.player.inventory.get(1).amount = 123456;
        world.gun().draw(world.rifle, world.player, 0, 0, true);
        assertEquals("text \"99999\" at (-2.0, 16.0)", StandInRecord.lines.get(1));

        assertEquals(List.of("Gun", "Damage: 1.0", "Attack speed: 600 per minute", "Resilience gain: 0.0", "Crit chance: 0%", "Uses bullets as ammo"),
                world.gun().getTooltips(world.rifle, world.player));
    }

    @Test
    void treeProjectileDrawsItsTextureAlongItsFlight() {
        setting("dmr_projectile", "tree");
        Projectile shot = fire().get(0);
        // Clearing the lines recorded while firing leaves only the level's draw call.
        StandInRecord.lines.clear();
        // The camera at (100, 50) shifts the drawn position to screen coordinates.
        world.serverLevel.draw(new GameCamera(100, 50), world.player);
        assertEquals(List.of("draw projectiles/DarkMatterProjectile at (7, 35) rotated " + shot.getAngle()), StandInRecord.lines);
    }
}
