// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory;

import necesse.inventory.item.Item;

// A stack of one item in an inventory slot
public class InventoryItem {
    public final Item item;
    public int amount;

    public InventoryItem(Item item, int amount) {
        this.item = item;
        this.amount = amount;
    }
}
