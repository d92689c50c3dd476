// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.sound;

import necesse.engine.sound.gameSound.GameSound;

public class SoundSettings {
    public final GameSound sound;
    public float volume = 1.0f;

    public SoundSettings(GameSound sound) {
        this.sound = sound;
    }

    public SoundSettings volume(float volume) {
        this.volume = volume;
        return this;
    }
}
