// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx.camera;

// The top left corner of the view, in level pixels
public class GameCamera {
    private final int x;
    private final int y;

    public GameCamera(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getDrawX(float levelX) {
        return (int) levelX - x;
    }

    public int getDrawY(float levelY) {
        return (int) levelY - y;
    }
}
