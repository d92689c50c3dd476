package DarkMatter.Core;

import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;

/**
 * Instant-hit laser projectile
 * 
 * Features:
 * - Covers its whole range, hitting what lies along it, in its first movement step
 */
public class DarkMatterLaserProjectile extends DarkMatterNormalProjectile {
    
    /**
     * Default constructor
     */
    public DarkMatterLaserProjectile() {
    }
    
    /**
     * Constructor with full parameters
     */
    public DarkMatterLaserProjectile(float startX, float startY, float targetX, float targetY, float speed, int distance, GameDamage damage, int knockback, Mob owner) {
        super(startX, startY, targetX, targetY, speed, distance, damage, knockback, owner);
    }
    
    @Override
    public void tickMovement(float delta) {
        moveDist(distance - traveledDistance);
    }
}
