// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.recipe;

import java.util.ArrayList;
import java.util.List;

public class Recipes {
    public static final List<Recipe> modRecipes = new ArrayList<>();

    public static void registerModRecipe(Recipe recipe) {
        modRecipes.add(recipe);
    }
}
