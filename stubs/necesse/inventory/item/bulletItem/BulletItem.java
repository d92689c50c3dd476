// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.item.bulletItem;

import necesse.entity.mobs.GameDamage;
import necesse.inventory.item.Item;

// Ammo: changes the shots fired with it
public class BulletItem extends Item {
    // Damage added to each shot
    protected int damage;

    public float modVelocity(float velocity) {
        return velocity;
    }

    public int modRange(int range) {
        return range;
    }

    public GameDamage modDamage(GameDamage damage) {
        return new GameDamage(damage.type, damage.damage + this.damage, damage.armorPen, damage.baseCritChance, damage.playerDamageMultiplier, damage.finalDamageMultiplier);
    }

    public int modKnockback(int knockback) {
        return knockback;
    }
}
