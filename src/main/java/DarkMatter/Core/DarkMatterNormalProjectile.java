package DarkMatter.Core;

import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;
import necesse.entity.projectile.Projectile;

/**
 * Standard piercing projectile
 * 
 * Features:
 * - Mobs: pierces up to DMR_PROJECTILE_PIERCING of them
 * - Objects: stops at a solid object (normal projectile hit behavior)
 */
public class DarkMatterNormalProjectile extends Projectile {
    
    /**
     * Default constructor
     */
    public DarkMatterNormalProjectile() {
    }
    
    /**
     * Constructor with full parameters
     */
    public DarkMatterNormalProjectile(float startX, float startY, float targetX, float targetY, float speed, int distance, GameDamage damage, int knockback, Mob owner) {
        this();
        setLevel(owner.getLevel());
        applyData(startX, startY, targetX, targetY, speed, distance, damage, knockback, owner);
    }
    
    @Override
    public void init() {
        super.init();
        height = DarkMatterConstants.DMR_PROJECTILE_HEIGHT;
        this.setWidth(DarkMatterConstants.DMR_PROJECTILE_WIDTH);
        this.speed = DarkMatterConstants.DMR_PROJECTILE_SPEED;
        
        this.piercing = DarkMatterConstants.DMR_PROJECTILE_PIERCING;
    }
}
