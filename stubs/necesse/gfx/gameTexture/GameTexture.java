// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx.gameTexture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import necesse.gfx.drawOptions.texture.TextureDrawOptions;

public class GameTexture {
    public final String name;
    private final BufferedImage image;

    private GameTexture(String name, BufferedImage image) {
        this.name = name;
        this.image = image;
    }

    // Loads resources/<path>.png from the class path; a missing file fails as in the game
    public static GameTexture fromFile(String path) {
        try (InputStream in = GameTexture.class.getResourceAsStream("/resources/" + path + ".png")) {
            if (in == null) throw new IllegalStateException("Missing texture resources/" + path + ".png");
            return new GameTexture(path, ImageIO.read(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public TextureDrawOptions initDraw() {
        return new TextureDrawOptions(this);
    }
}
