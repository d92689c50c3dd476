// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.localization;

import java.util.Map;

// The game's English texts for the keys the mod translates; any other key reads as category.key
public class Localization {
    private static final Map<String, String> english = Map.of(
            "item.gun", "Gun",
            "itemtooltip.guntip", "Uses bullets as ammo");

    public static String translate(String category, String key) {
        return english.getOrDefault(category + "." + key, category + "." + key);
    }
}
