// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx;

import necesse.engine.sound.gameSound.GameSound;

public class GameResources {
    public static final GameSound bowhit = new GameSound("bowhit");
}
