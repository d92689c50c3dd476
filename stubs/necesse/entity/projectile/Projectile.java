// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.projectile;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import necesse.engine.StandInRecord;
import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.network.server.ServerClient;
import necesse.engine.registries.ProjectileRegistry;
import necesse.engine.util.GameRandom;
import necesse.entity.Entity;
import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;
import necesse.entity.mobs.PlayerMob;
import necesse.entity.projectile.modifiers.ResilienceOnHitProjectileModifier;
import necesse.entity.trails.Trail;
import necesse.gfx.camera.GameCamera;
import necesse.gfx.drawables.LevelSortedDrawable;
import necesse.gfx.drawables.OrderableDrawables;
import necesse.gfx.gameTexture.GameTexture;
import necesse.level.maps.Level;
import necesse.level.maps.LevelObjectHit;

// A shot: flies from its start along (dx, dy) at speed pixels a second until it has covered its distance
public abstract class Projectile extends Entity {
    // A mob is hit when the flight passes within this many pixels of it (plus half the width)
    private static final float MOB_HIT_RADIUS = 16;
    public float dx;
    public float dy;
    public float speed;
    public float height;
    public float width;
    public int distance;
    public float traveledDistance;
    public int piercing;
    public int knockback;
    public boolean heightBasedOnDistance;
    public boolean canBreakObjects;
    public boolean isSolid;
    public boolean dropItem;
    public GameTexture texture;
    public ResilienceOnHitProjectileModifier modifier;
    private GameDamage damage;
    private Mob owner;
    private boolean removed;
    private int uniqueID;
    private final Set<Mob> hitMobs = new HashSet<>();

    // A subclass sets its defaults here; applyData's speed and distance win over them
    public void init() {
        this.texture = ProjectileRegistry.getTexture(getClass());
    }

    public void applyData(float startX, float startY, float targetX, float targetY, float speed, int distance, GameDamage damage, int knockback, Mob owner) {
        init();
        this.x = startX;
        this.y = startY;
        float length = (float) Math.hypot(targetX - startX, targetY - startY);
        this.dx = length == 0 ? 1 : (targetX - startX) / length;
        this.dy = length == 0 ? 0 : (targetY - startY) / length;
        this.speed = speed;
        setDistance(distance);
        this.damage = damage;
        this.knockback = knockback;
        this.owner = owner;
    }

    // The movement step, delta in milliseconds
    public void tickMovement(float delta) {
        moveDist(speed * delta / 1000f);
    }

    public void moveDist(double dist) {
        float startX = x, startY = y;
        dist = Math.min(dist, distance - traveledDistance);
        x += dx * dist;
        y += dy * dist;
        traveledDistance += dist;
        // Only mobs are tested: one is hit when it lies within 16 pixels plus half the width of
        // this step's path. No walls or objects are checked, so a shot stops only at its distance
        // or when piercing runs out. The game's projectile also collides with solid objects on its
        // way.
        for (Mob mob : new ArrayList<>(getLevel().entityManager.mobs)) {
            if (!removed && canHit(mob) && Line2D.ptSegDist(startX, startY, x, y, mob.x, mob.y) <= MOB_HIT_RADIUS + width / 2 && hitMobs.add(mob)) {
                onHit(mob, null, mob.x, mob.y, false, null);
            }
        }
        if (traveledDistance >= distance) remove();
    }

    // Damages a mob and counts piercing down, or stops at the (solid) object hit
    public void onHit(Mob target, LevelObjectHit object, float x, float y, boolean fromPacket, ServerClient packetSubmitter) {
        if (target != null) {
            // Health drops by the bare damage number, and knockback is never used. In the game, a
            // hit goes through the mob's own damage handling.
            target.health -= damage.damage;
            if (piercing <= 0) remove();
            else piercing--;
        } else if (object != null) {
            remove();
        }
    }

    // A shot never hits its own shooter
    public boolean canHit(Mob mob) {
        return mob != owner;
    }

    public void attackThrough(LevelObjectHit object) {
    }

    public void addDrawables(List<LevelSortedDrawable> list, OrderableDrawables tileList, OrderableDrawables topList, OrderableDrawables overlayList, Level level, TickManager tickManager, GameCamera camera, PlayerMob perspective) {
    }

    public void spawnWallHitParticles(float x, float y) {
        // This only records the position, where the game spawns particles.
        StandInRecord.add("wall hit particles at (" + x + ", " + y + ")");
    }

    public Trail getTrail() {
        return null;
    }

    public float getAngle() {
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    public void setAngle(float angle) {
        dx = (float) Math.cos(Math.toRadians(angle));
        dy = (float) Math.sin(Math.toRadians(angle));
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public float getHeight() {
        return height;
    }

    public GameDamage getDamage() {
        return damage;
    }

    public Mob getOwner() {
        return owner;
    }

    public void setModifier(ResilienceOnHitProjectileModifier modifier) {
        this.modifier = modifier;
    }

    public int getUniqueID(GameRandom random) {
        if (uniqueID == 0) uniqueID = random.nextInt();
        return uniqueID;
    }

    public void remove() {
        removed = true;
    }

    public boolean removed() {
        return removed;
    }
}
