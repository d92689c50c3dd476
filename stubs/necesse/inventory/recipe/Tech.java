// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.recipe;

// A crafting station
public class Tech {
    public final String stringID;

    public Tech(String stringID) {
        this.stringID = stringID;
    }
}
