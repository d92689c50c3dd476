// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx.drawables;

import necesse.engine.gameLoop.tickManager.TickManager;

public abstract class LevelSortedDrawable {
    public abstract void draw(TickManager tickManager);
}
