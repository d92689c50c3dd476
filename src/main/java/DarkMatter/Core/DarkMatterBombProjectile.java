package DarkMatter.Core;

import necesse.engine.network.server.ServerClient;
import necesse.entity.levelEvent.explosionEvent.BombExplosionEvent;
import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;
import necesse.level.maps.LevelObjectHit;

/**
 * Explosive projectile
 * 
 * Features:
 * - Any hit, mob or object: triggers a BombExplosionEvent at the hit position and removes the projectile
 */
public class DarkMatterBombProjectile extends DarkMatterNormalProjectile {
    
    /**
     * Default constructor
     */
    public DarkMatterBombProjectile() {
    }
    
    /**
     * Constructor with full parameters
     */
    public DarkMatterBombProjectile(float startX, float startY, float targetX, float targetY, float speed, int distance, GameDamage damage, int knockback, Mob owner) {
        super(startX, startY, targetX, targetY, speed, distance, damage, knockback, owner);
    }
    
    @Override
    public void onHit(Mob target, LevelObjectHit object, float x, float y, boolean fromPacket, ServerClient eventPacketSubmitter) {
        BombExplosionEvent event = new BombExplosionEvent(x, y, 30, getDamage(), true, false, 5.0f, getOwner());
        getLevel().entityManager.addLevelEvent(event);
        
        // Remove the projectile after triggering explosion
        remove();
    }
}
