package DarkMatter.Core;

import necesse.engine.network.server.ServerClient;
import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;
import necesse.entity.projectile.RicochetableProjectile;
import necesse.level.maps.LevelObjectHit;

/**
 * Bouncing projectile
 * 
 * Features:
 * - Objects: bounces back off the first MAX_BOUNCES of them, then stops at the next
 * - Mobs: normal projectile hit behavior
 */
public class DarkMatterRicochetProjectile extends DarkMatterNormalProjectile implements RicochetableProjectile {
    /** Number of times the projectile bounces off objects before it stops */
    public static final int MAX_BOUNCES = 3;
    
    private int bounces;
    
    /**
     * Default constructor
     */
    public DarkMatterRicochetProjectile() {
    }
    
    /**
     * Constructor with full parameters
     */
    public DarkMatterRicochetProjectile(float startX, float startY, float targetX, float targetY, float speed, int distance, GameDamage damage, int knockback, Mob owner) {
        super(startX, startY, targetX, targetY, speed, distance, damage, knockback, owner);
    }
    
    @Override
    public void onHit(Mob target, LevelObjectHit object, float x, float y, boolean fromPacket, ServerClient eventPacketSubmitter) {
        if (object != null && bounces < MAX_BOUNCES) {
            bounces++;
            // Bounce back the way it came
            dx = -dx;
            dy = -dy;
        } else {
            super.onHit(target, object, x, y, fromPacket, eventPacketSubmitter);
        }
    }
}
