// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.sound.gameSound;

public class GameSound {
    public final String name;

    public GameSound(String name) {
        this.name = name;
    }

    // Loads resources/sound/<name>.ogg from the class path; a missing file fails as in the game
    public static GameSound fromFile(String name) {
        if (GameSound.class.getResource("/resources/sound/" + name + ".ogg") == null) {
            throw new IllegalStateException("Missing sound resources/sound/" + name + ".ogg");
        }
        return new GameSound(name);
    }
}
