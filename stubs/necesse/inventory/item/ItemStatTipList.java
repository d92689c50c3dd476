// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.item;

import java.util.ArrayList;

public class ItemStatTipList extends ArrayList<String> {
}
