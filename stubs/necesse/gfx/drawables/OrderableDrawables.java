// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx.drawables;

public class OrderableDrawables {
}
