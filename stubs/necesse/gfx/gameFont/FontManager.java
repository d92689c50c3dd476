// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.gfx.gameFont;

import necesse.engine.StandInRecord;

// The bit font: each character is half the font size wide; drawing only records the text
public class FontManager {
    public static final FontManager bit = new FontManager();

    public int getWidthCeil(String text, FontOptions options) {
        return (int) Math.ceil(text.length() * options.size / 2f);
    }

    public void drawString(float x, float y, String text, FontOptions options) {
        StandInRecord.add("text \"" + text + "\" at (" + x + ", " + y + ")");
    }
}
