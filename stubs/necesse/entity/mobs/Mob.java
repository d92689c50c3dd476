// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.mobs;

import necesse.entity.Entity;

public class Mob extends Entity {
    public float health = 1000;
}
