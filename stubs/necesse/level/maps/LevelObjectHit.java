// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.level.maps;

import necesse.level.gameObject.GameObject;

// A projectile's hit on a solid object
public class LevelObjectHit {
    private final GameObject object;

    public LevelObjectHit(GameObject object) {
        this.object = object;
    }

    public GameObject getObject() {
        return object;
    }
}
