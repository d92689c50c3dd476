// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.sound;

import necesse.engine.StandInRecord;
import necesse.engine.sound.gameSound.GameSound;

// Plays nothing: records what it was asked to play
public class SoundManager {
    public static void playSound(GameSound sound, SoundEffect effect) {
        StandInRecord.add("sound " + (sound == null ? "null" : sound.name) + " at (" + effect.x + ", " + effect.y + ") volume " + effect.volume);
    }
}
