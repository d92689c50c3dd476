// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity;

import necesse.level.maps.Level;

public class Entity {
    public float x;
    public float y;
    private Level level;

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public boolean isClient() {
        return level != null && !level.isServer();
    }

    public float getDistance(float x, float y) {
        return (float) Math.hypot(x - this.x, y - this.y);
    }
}
