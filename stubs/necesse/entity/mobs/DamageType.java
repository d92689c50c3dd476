// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.mobs;

public class DamageType {
    public static final DamageType NORMAL = new DamageType("normal");
    public final String stringID;

    public DamageType(String stringID) {
        this.stringID = stringID;
    }
}
