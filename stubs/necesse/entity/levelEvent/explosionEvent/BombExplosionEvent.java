// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.levelEvent.explosionEvent;

import necesse.entity.levelEvent.LevelEvent;
import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;

/**
 * This class only stores its arguments. Added to a level, it does nothing, whereas the game's
 * event damages mobs in range and can break objects and tiles.
 */
public class BombExplosionEvent extends LevelEvent {
    public final float x;
    public final float y;
    public final int range;
    public final GameDamage damage;
    public final boolean destroysObjects;
    public final boolean destroysTiles;
    public final float toolTier;
    public final Mob owner;

    public BombExplosionEvent(float x, float y, int range, GameDamage damage, boolean destroysObjects, boolean destroysTiles, float toolTier, Mob owner) {
        this.x = x;
        this.y = y;
        this.range = range;
        this.damage = damage;
        this.destroysObjects = destroysObjects;
        this.destroysTiles = destroysTiles;
        this.toolTier = toolTier;
        this.owner = owner;
    }
}
