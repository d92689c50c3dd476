// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.sound;

public class SoundEffect {
    public final float x;
    public final float y;
    public float volume = 1.0f;

    private SoundEffect(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static SoundEffect effect(float x, float y) {
        return new SoundEffect(x, y);
    }

    public SoundEffect volume(float volume) {
        this.volume = volume;
        return this;
    }
}
