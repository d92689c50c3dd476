package DarkMatter;

import DarkMatter.Core.DarkMatterAmmo;
import DarkMatter.Core.DarkMatterBombProjectile;
import DarkMatter.Core.DarkMatterHomingProjectile;
import DarkMatter.Core.DarkMatterLaserProjectile;
import DarkMatter.Core.DarkMatterNormalProjectile;
import DarkMatter.Core.DarkMatterPiercingProjectile;
import DarkMatter.Core.DarkMatterProjectileToolItem;
import DarkMatter.Core.DarkMatterRicochetProjectile;
import DarkMatter.Core.DarkMatterRifle;
import DarkMatter.Core.DarkMatterStateManager;
import DarkMatter.Core.DarkMatterTreeProjectile;
import DarkMatter.Network.PacketProjectileTypeSync;
import DarkMatter.api.DarkMatterProjectileSettingsHandler;

import java.lang.reflect.Method;

import necesse.engine.modLoader.annotations.ModEntry;
import necesse.engine.registries.ItemRegistry;
import necesse.engine.registries.PacketRegistry;
import necesse.engine.registries.ProjectileRegistry;
import necesse.engine.registries.RecipeTechRegistry;
import necesse.engine.sound.gameSound.GameSound;
import necesse.inventory.recipe.Ingredient;
import necesse.inventory.recipe.Recipe;
import necesse.inventory.recipe.Recipes;

//Mod entry: registers the projectiles, ammo, rifle, sounds and recipes.
@ModEntry
public class DarkMatter {
    public static GameSound DarkMatterRifle;

    /**
     * The set already starts with "DarkMatter", and a LinkedHashSet ignores a duplicate add, so
     * this call leaves exactly one entry.
     */
    public void preInit(){
        // Add DarkMatter to available ammo types
        DarkMatterProjectileToolItem.NORMAL_AMMO_TYPES.add("DarkMatter");
    }

    public void init() {
        // Initialize DarkMatter state manager (creates shared instance)
        DarkMatterStateManager.resetInstance();
        
        // All seven registrations share one try block, so the first one that throws silently skips
        // every registration after it.
        try{
            // The "DarkMatterProjectile" ID is bound to the bomb class and matches
            // DMR_PROJECTILE_ID. All seven projectiles pass the same resource name as their third
            // argument.
            ProjectileRegistry.registerProjectile("DarkMatterProjectile", DarkMatterBombProjectile.class, "DarkMatterProjectile", "");
            ProjectileRegistry.registerProjectile("DarkMatterNormalProjectile", DarkMatterNormalProjectile.class, "DarkMatterProjectile", "");
            ProjectileRegistry.registerProjectile("DarkMatterTreeProjectile", DarkMatterTreeProjectile.class, "DarkMatterProjectile", "");
            ProjectileRegistry.registerProjectile("DarkMatterHomingProjectile", DarkMatterHomingProjectile.class, "DarkMatterProjectile", "");
            ProjectileRegistry.registerProjectile("DarkMatterPiercingProjectile", DarkMatterPiercingProjectile.class, "DarkMatterProjectile", "");
            ProjectileRegistry.registerProjectile("DarkMatterRicochetProjectile", DarkMatterRicochetProjectile.class, "DarkMatterProjectile", "");
            ProjectileRegistry.registerProjectile("DarkMatterLaserProjectile", DarkMatterLaserProjectile.class, "DarkMatterProjectile", "");
        }catch(Exception e){
        }
        // These item IDs must match the recipe result IDs in postInit and the "DarkMatter" ammo
        // string in NORMAL_AMMO_TYPES.
        ItemRegistry.registerItem("DarkMatterRifle", new DarkMatterRifle(),1.0F,true,false, new String[]{ "equipment", "weapons" } );
        ItemRegistry.registerItem("DarkMatter", new DarkMatterAmmo(),1.0F,true,false, new String[]{ "materials", "ammunition" } );
        
        // Register with CommandSettingsLibrary if available
        registerWithCommandSettingsLibrary();
        // Both reflective registrations swallow every failure, so init still finishes and
        // registers the packet when the settings library is absent or rejects a handler.
        registerAdditionalSettings();
        
        // Register packets for multiplayer synchronization
        try {
            PacketRegistry.registerPacket(PacketProjectileTypeSync.class);
        } catch (Exception e) {
        }
    }
    
    /**
     * Fills the static DarkMatterRifle sound that getAttackSound reads. Until this runs, that
     * field is null.
     */
    public void initResources(){
        //call sounds use GameSound or SoundSettings
        DarkMatterRifle = GameSound.fromFile("DarkMatterRifle");
    }
    /**
     * Recipes reference item IDs registered in init. Each item gets one recipe per station with
     * the same ingredient. For ammo, 1 log gives 100 rounds.
     */
    public void postInit(){
        Recipes.registerModRecipe(new Recipe(
                "DarkMatterRifle",		// result ID
                1,							// amount (stack size)
                RecipeTechRegistry.IRON_ANVIL, 		// tech needed
                new Ingredient[] {			// ingredients
                new Ingredient("anylog",	1)	// ingredient ID, quantity
        }
        )
            .showAfter("woodboat") 			// show recipe after woodboat
    );
        Recipes.registerModRecipe(new Recipe(
                "DarkMatterRifle",		// result ID
                1,							// amount (stack size)
                RecipeTechRegistry.FALLEN_WORKSTATION, 		// tech needed
                new Ingredient[] {			// ingredients
                new Ingredient("anylog",	1)	// ingredient ID, quantity
        }
        )
                .showAfter("woodboat") 			// show recipe after woodboat
        );
        Recipes.registerModRecipe(new Recipe(
                "DarkMatter",            // result ID
                100,                            // amount (stack size)
                RecipeTechRegistry.IRON_ANVIL,         // tech needed
                new Ingredient[] {            // ingredients
                new Ingredient("anylog",    1)    // ingredient ID, quantity
        }
        )
                .showAfter("woodboat")             // show recipe after woodboat
        );
        Recipes.registerModRecipe(new Recipe(
                "DarkMatter",            // result ID
                100,                            // amount (stack size)
                RecipeTechRegistry.FALLEN_WORKSTATION,         // tech needed
                new Ingredient[] {            // ingredients
                new Ingredient("anylog",    1)    // ingredient ID, quantity
        }
        )
                .showAfter("woodboat")             // show recipe after woodboat
        );
    }
    
    /**
     * Register this mod with CommandSettingsLibrary for command setting support.
     */
    private void registerWithCommandSettingsLibrary() {
        // The settings library is reached only by reflection, so this mod loads without it. Every
        // exception, not only ClassNotFoundException, is ignored.
        try {
            // Use reflection to register with CommandSettingsLibrary if available
            Class<?> settingRegistryClass = Class.forName("CommandSettingsLibrary.api.SettingRegistry");
            Method registerMethod = settingRegistryClass.getMethod("registerSetting", Object.class);
            
            // Create and register our setting handler
            Object handler = new DarkMatterProjectileSettingsHandler();
            // Passing a null receiver works only if registerSetting is static.
            registerMethod.invoke(null, handler);
            
        } catch (ClassNotFoundException e) {
            // CommandSettingsLibrary is not loaded, which is fine
        } catch (Exception e) {
        }
    }
    
    /**
     * Register additional settings for modifiers and special features
     */
    private void registerAdditionalSettings() {
        // Any one handler class that fails to load aborts all four registrations.
        try {
            // Use reflection to register with CommandSettingsLibrary if available
            Class<?> settingRegistryClass = Class.forName("CommandSettingsLibrary.api.SettingRegistry");
            Method registerMethod = settingRegistryClass.getMethod("registerSetting", Object.class);
            
            // Load additional setting handler classes
            Class<?> modifierHandlerClass = Class.forName("DarkMatter.api.additional.DarkMatterModifierSettingHandler");
            Class<?> speedHandlerClass = Class.forName("DarkMatter.api.additional.DarkMatterSpeedSettingHandler");
            
            // Create damage, speed and range modifier handlers
            Object damageHandler = modifierHandlerClass.getConstructor(String.class).newInstance("damage");
            // damage, speed and range use the same handler class and differ only by the
            // constructor string.
            Object speedHandler = modifierHandlerClass.getConstructor(String.class).newInstance("speed");
            Object rangeHandler = modifierHandlerClass.getConstructor(String.class).newInstance("range");
            
            // Create speed multiplier handler
            Object speedMultiplierHandler = speedHandlerClass.getConstructor().newInstance();
            
            // Register all handlers
            registerMethod.invoke(null, damageHandler);
            // If one invoke throws, the handlers already registered stay registered and the later
            // ones are skipped.
            registerMethod.invoke(null, speedHandler);
            registerMethod.invoke(null, rangeHandler);
            registerMethod.invoke(null, speedMultiplierHandler);
            
        } catch (ClassNotFoundException e) {
            // Additional setting handlers are not available, which is fine
        } catch (Exception e) {
        }
    }
}
