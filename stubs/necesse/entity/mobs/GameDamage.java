// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.mobs;

/**
 * This class only holds values. The game's class also works armor, crits and multipliers into a
 * hit, and nothing here does.
 */
public class GameDamage {
    public final DamageType type;
    public final float damage;
    public final float armorPen;
    public final float baseCritChance;
    public final float playerDamageMultiplier;
    public final float finalDamageMultiplier;

    public GameDamage(DamageType type, float damage, float armorPen, float baseCritChance, float playerDamageMultiplier, float finalDamageMultiplier) {
        this.type = type;
        this.damage = damage;
        this.armorPen = armorPen;
        this.baseCritChance = baseCritChance;
        this.playerDamageMultiplier = playerDamageMultiplier;
        this.finalDamageMultiplier = finalDamageMultiplier;
    }

    public GameDamage(float damage) {
        this(DamageType.NORMAL, damage, 0, 0, 1, 1);
    }
}
