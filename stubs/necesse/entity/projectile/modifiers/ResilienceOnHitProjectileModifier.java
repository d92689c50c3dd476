// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.projectile.modifiers;

public class ResilienceOnHitProjectileModifier {
    public final float resilienceGain;

    public ResilienceOnHitProjectileModifier(float resilienceGain) {
        this.resilienceGain = resilienceGain;
    }
}
