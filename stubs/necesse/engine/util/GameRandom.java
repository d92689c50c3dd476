// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.util;

import java.util.Random;

public class GameRandom extends Random {
    public GameRandom(long seed) {
        super(seed);
    }
}
