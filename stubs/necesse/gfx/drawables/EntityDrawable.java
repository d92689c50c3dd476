// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx.drawables;

import necesse.entity.Entity;

public abstract class EntityDrawable extends LevelSortedDrawable {
    public final Entity entity;

    public EntityDrawable(Entity entity) {
        this.entity = entity;
    }
}
