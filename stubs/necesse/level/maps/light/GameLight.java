// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.level.maps.light;

public class GameLight {
    public final float level;

    public GameLight(float level) {
        this.level = level;
    }
}
