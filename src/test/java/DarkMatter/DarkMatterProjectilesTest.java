/*
 * Fires one projectile of each selectable kind and drives it by direct hits or by ticking the
 * level. The tests then check its removal, the mob's health, the piercing count and any explosion.
 * shoot selects the kind through the dmr_projectile setting before firing. hitWall hits a
 * stonewall object at the projectile's own position.
 */
package DarkMatter;

import static org.junit.jupiter.api.Assertions.*;

import DarkMatter.Core.DarkMatterConstants;
import DarkMatter.Core.DarkMatterRicochetProjectile;

import org.junit.jupiter.api.Test;

import necesse.entity.levelEvent.explosionEvent.BombExplosionEvent;
import necesse.entity.projectile.Projectile;
import necesse.level.gameObject.GameObject;
import necesse.level.maps.LevelObjectHit;

// Each projectile kind, fired by the rifle toward the mob at (300, 100)
class DarkMatterProjectilesTest extends DarkMatterTestWorld {

    private Projectile shoot(String type) {
        setting("dmr_projectile", type);
        return fire().get(0);
    }

    private void hitWall(Projectile shot) {
        shot.onHit(null, new LevelObjectHit(new GameObject("stonewall")), shot.x, shot.y, false, null);
    }

    @Test
    void normalPiercesMobsAndStopsAtAWall() {
        Projectile shot = shoot("normal");
        shot.onHit(world.mob, null, world.mob.x, world.mob.y, false, null);
        assertFalse(shot.removed());
        // One mob hit uses up one piercing.
        assertEquals(DarkMatterConstants.DMR_PROJECTILE_PIERCING - 1, shot.piercing);
        // A single hit takes 101 from the mob's 1000 health.
        assertEquals(1000 - 101, world.mob.health);
        hitWall(shot);
        assertTrue(shot.removed());
    }

    @Test
    void bombExplodesWhereItHitsAndIsRemoved() {
        Projectile shot = shoot("bomb");
        hitWall(shot);
        BombExplosionEvent explosion = (BombExplosionEvent) world.serverLevel.entityManager.events.get(0);
        // No tick has run, so the explosion sits at the muzzle x of 111.
        assertEquals(111, explosion.x);
        assertEquals(101, explosion.damage.damage);
        assertSame(world.player, explosion.owner);
        assertTrue(shot.removed());
    }

    @Test
    void treeFliesPastItsShooterToTheMob() {
        Projectile shot = shoot("tree");
        while (!shot.removed()) world.serverLevel.tick();
        // The shot starts at the player, yet only the mob loses health, so the tree projectile
        // does not hit its shooter.
        assertEquals(1000, world.player.health);
        assertEquals(1000 - 101, world.mob.health);
    }

    @Test
    void piercingPassesThroughWalls() {
        Projectile shot = shoot("piercing");
        hitWall(shot);
        assertFalse(shot.removed());
    }

    @Test
    void homingTurnsTowardTheNearestMob() {
        world.mob.x = 111;
        world.mob.y = 300;
        Projectile shot = shoot("homing");
        world.serverLevel.tick();
        // The mob straight below the muzzle at (111, 300) turns the shot to 90 degrees within one
        // tick, and it moves 14 down from y 93.
        assertEquals(90, shot.getAngle(), 0.01);
        assertEquals(93 + 14, shot.y, 0.01);
    }

    @Test
    void ricochetBouncesOffWallsAFixedNumberOfTimes() {
        Projectile shot = shoot("ricochet");
        float dx = shot.dx;
        // Each wall hit flips the sign of dx, so odd bounces give -dx and even ones restore dx;
        // the hit after MAX_BOUNCES removes the shot.
        for (int bounce = 1; bounce <= DarkMatterRicochetProjectile.MAX_BOUNCES; bounce++) {
            hitWall(shot);
            assertFalse(shot.removed());
            assertEquals(bounce % 2 == 1 ? -dx : dx, shot.dx);
        }
        hitWall(shot);
        assertTrue(shot.removed());
    }

    @Test
    void laserCoversItsRangeInItsFirstStep() {
        Projectile shot = shoot("laser");
        world.serverLevel.tick();
        // The full range of 200 is covered in one tick, and the shot is then removed.
        assertEquals(200, shot.traveledDistance, 0.01);
        assertTrue(shot.removed());
        assertEquals(1000 - 101, world.mob.health, "the mob in its path is hit");
    }
}
