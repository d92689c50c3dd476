// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.item;

import necesse.gfx.gameTexture.GameTexture;

public class Item {
    public enum Rarity {
        NORMAL
    }

    public Rarity rarity;
    // Both set when the item is registered
    public String stringID;
    public GameTexture itemTexture;
}
