package DarkMatter.Core;

import necesse.engine.network.server.ServerClient;
import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;
import necesse.level.maps.LevelObjectHit;

/**
 * Enhanced piercing projectile
 * 
 * Features:
 * - Objects: passes through them instead of stopping
 * - Mobs: pierces them as the normal projectile does
 */
public class DarkMatterPiercingProjectile extends DarkMatterNormalProjectile {
    
    /**
     * Default constructor
     */
    public DarkMatterPiercingProjectile() {
    }
    
    /**
     * Constructor with full parameters
     */
    public DarkMatterPiercingProjectile(float startX, float startY, float targetX, float targetY, float speed, int distance, GameDamage damage, int knockback, Mob owner) {
        super(startX, startY, targetX, targetY, speed, distance, damage, knockback, owner);
    }
    
    @Override
    public void onHit(Mob target, LevelObjectHit object, float x, float y, boolean fromPacket, ServerClient eventPacketSubmitter) {
        if (object != null) {
            attackThrough(object);
        } else {
            super.onHit(target, object, x, y, fromPacket, eventPacketSubmitter);
        }
    }
}
