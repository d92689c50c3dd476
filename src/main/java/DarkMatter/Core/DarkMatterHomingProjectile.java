package DarkMatter.Core;

import java.util.Comparator;

import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;

/**
 * Target-seeking projectile
 * 
 * Features:
 * - Each movement step turns it toward the nearest mob of its level other than its owner
 */
public class DarkMatterHomingProjectile extends DarkMatterNormalProjectile {
    
    /**
     * Default constructor
     */
    public DarkMatterHomingProjectile() {
    }
    
    /**
     * Constructor with full parameters
     */
    public DarkMatterHomingProjectile(float startX, float startY, float targetX, float targetY, float speed, int distance, GameDamage damage, int knockback, Mob owner) {
        super(startX, startY, targetX, targetY, speed, distance, damage, knockback, owner);
    }
    
    @Override
    public void tickMovement(float delta) {
        Mob target = getLevel().entityManager.mobs.stream()
                .filter(mob -> mob != getOwner())
                .min(Comparator.comparingDouble(mob -> getDistance(mob.x, mob.y)))
                .orElse(null);
        if (target != null && getDistance(target.x, target.y) > 0) {
            setAngle((float) Math.toDegrees(Math.atan2(target.y - y, target.x - x)));
        }
        super.tickMovement(delta);
    }
}
