package DarkMatter.Core;

/**
 * Configuration constants for the Dark Matter Rifle and its ammunition.
 */
public class DarkMatterConstants {
    
    // ============ DARK MATTER RIFLE CONSTANTS ============
    
    /** Base upgrade cost for enchanting the rifle */
    public static final int DMR_ENCHANT_COST = 300;
    
    /** Attack animation duration in milliseconds (lower = faster attack speed) */
    public static final int DMR_ATTACK_ANIM_TIME = 100;
    
    /** Base damage dealt by the rifle (without ammo bonuses) */ 
    public static final float DMR_BASE_DAMAGE = 1.0f;
    
    /** Damage when upgraded */
    public static final float DMR_UPGRADED_DAMAGE = 134.1667f;
    
    /** Maximum attack range in pixels */
    public static final int DMR_ATTACK_RANGE = 200;
    
    /** Bullet movement speed (higher = faster projectiles) */
    public static final int DMR_VELOCITY = 280;
    
    /** Weapon model rendering offset on X-axis for proper hand positioning */
    public static final int DMR_ATTACK_X_OFFSET = 2;
    
    /** Weapon model rendering offset on Y-axis for proper hand positioning */
    public static final int DMR_ATTACK_Y_OFFSET = 9;
    
    /** Projectile spawn position offset from player center (X-axis) */
    public static final int DMR_BULLET_X_OFFSET = 11;
    
    /** Projectile spawn position offset from player center (Y-axis) */
    public static final int DMR_BULLET_Y_OFFSET = -7;
    
    /** Sprite stretch during attack animations */
    public static final int DMR_ATTACK_SPRITE_STRETCH = 5;
    
    // ============ DARK MATTER AMMO CONSTANTS ============
    
    /** Base damage added by Dark Matter ammo */
    public static final int DMR_AMMO_DAMAGE = 100;
    
    /** Projectile hitbox height */
    public static final float DMR_PROJECTILE_HEIGHT = 8.5f;
    
    /** Projectile hitbox width */
    public static final float DMR_PROJECTILE_WIDTH = 8f;
    
    /** Projectile movement speed (separate from rifle velocity) */
    public static final float DMR_PROJECTILE_SPEED = 120f;
    
    /** Number of enemies the projectile can pierce through */
    public static final int DMR_PROJECTILE_PIERCING = 999;
    
    /** Visual trail transparency (0.0 = invisible, 1.0 = opaque) */
    public static final float DMR_PROJECTILE_TRAIL_ALPHA = 0.5f;
    
    /** Trail particle lifetime in milliseconds */
    public static final int DMR_PROJECTILE_TRAIL_LIFE = 250;
    
    /** Trail particle size */
    public static final float DMR_PROJECTILE_TRAIL_SIZE = 18f;
    
    // ============ ITEM IDENTIFIERS ============
    
    /** Dark Matter Rifle item ID */
    public static final String DMR_ID = "DarkMatterRifle";
    
    /** Dark Matter ammo item ID */
    public static final String DMR_AMMO_ID = "DarkMatter";
    
    /** Dark Matter projectile entity ID */
    public static final String DMR_PROJECTILE_ID = "DarkMatterProjectile";
    
    /** Dark Matter Rifle sound effect ID */
    public static final String DMR_SOUND_ID = "DarkMatterRifle";
    
    // ============ AUDIO SETTINGS ============
    
    /** Sound effect volume (0.0 to 1.0) */
    public static final float DMR_SOUND_VOLUME = .5f;
    
    /** Chance for ammo to drop when fired (0.0 = never, 1.0 = always) */
    public static final float DMR_AMMO_DROP_CHANCE = 0f;
    
    // ============ UI SETTINGS ============
    
    /** Tooltip durability display value */
    public static final int DMR_TOOLTIP_DURABILITY = 300;
}
