// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx.gameFont;

public class FontOptions {
    public final int size;

    public FontOptions(int size) {
        this.size = size;
    }
}
