// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.lootTable.presets;

import necesse.inventory.lootTable.lootItem.OneOfLootItems;

public class BowWeaponsLootTable {
    public static final OneOfLootItems bowWeapons = new OneOfLootItems();
}
