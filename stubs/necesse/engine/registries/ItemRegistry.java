// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import necesse.gfx.gameTexture.GameTexture;
import necesse.inventory.item.Item;

public class ItemRegistry {
    private static final Map<String, Item> items = new LinkedHashMap<>();

    public static int registerItem(String stringID, Item item, float brokerValue, boolean isObtainable, boolean countInStats, String... categories) {
        item.stringID = stringID;
        item.itemTexture = GameTexture.fromFile("items/" + stringID);
        items.put(stringID, item);
        return items.size() - 1;
    }

    public static Item getItem(String stringID) {
        return items.get(stringID);
    }
}
