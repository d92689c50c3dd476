// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.recipe;

public class Ingredient {
    public final String ingredientStringID;
    public final int amount;

    public Ingredient(String ingredientStringID, int amount) {
        this.ingredientStringID = ingredientStringID;
        this.amount = amount;
    }
}
