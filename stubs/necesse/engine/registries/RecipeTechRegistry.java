// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.registries;

import necesse.inventory.recipe.Tech;

public class RecipeTechRegistry {
    public static final Tech IRON_ANVIL = new Tech("ironanvil");
    public static final Tech FALLEN_WORKSTATION = new Tech("fallenworkstation");
}
