// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx.drawOptions.texture;

import necesse.engine.StandInRecord;
import necesse.gfx.gameTexture.GameTexture;
import necesse.level.maps.light.GameLight;

// Draws nothing: records the texture, position and rotation it was asked to draw
public class TextureDrawOptions {
    private final GameTexture texture;
    private float rotation;
    private int x;
    private int y;

    public TextureDrawOptions(GameTexture texture) {
        this.texture = texture;
    }

    public TextureDrawOptions light(GameLight light) {
        return this;
    }

    public TextureDrawOptions rotate(float angle, int midX, int midY) {
        this.rotation = angle;
        return this;
    }

    public TextureDrawOptions pos(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public void draw() {
        StandInRecord.add("draw " + texture.name + " at (" + x + ", " + y + ") rotated " + rotation);
    }
}
