// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.manager;

import java.util.ArrayList;
import java.util.List;

import necesse.entity.levelEvent.LevelEvent;
import necesse.entity.mobs.Mob;
import necesse.entity.projectile.Projectile;

// A level's mobs, projectiles and level events
public class EntityManager {
    public final List<Mob> mobs = new ArrayList<>();
    public final List<Projectile> projectiles = new ArrayList<>();
    public final List<LevelEvent> events = new ArrayList<>();

    public void addLevelEvent(LevelEvent event) {
        events.add(event);
    }
}
