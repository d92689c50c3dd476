/*
 * Builds a gun item whose shots are DarkMatter projectiles of a type chosen per player.
 * fireProjectiles picks the target, which may be randomized when controlled range is on. It then
 * reads the player's bomb mode and projectile type from the DarkMatterStateManager singleton and
 * calls getProjectile. getProjectile recomputes velocity, range, damage and knockback from the
 * bullet, applies boosts on the server, and calls one factory method per type. The projectile
 * returned to fireProjectiles gets a resilience modifier, the drop flag and a seeded unique ID
 * before it is added and sent. Inventory drawing shows the available ammo count, and tooltips are
 * cut down to a fixed set of stats.
 */
package DarkMatter.Core;

import DarkMatter.DarkMatter;

import java.awt.Point;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import necesse.engine.localization.Localization;
import necesse.engine.network.gameNetworkData.GNDItemMap;
import necesse.engine.network.server.ServerClient;
import necesse.engine.sound.SoundSettings;
import necesse.engine.util.GameBlackboard;
import necesse.engine.util.GameRandom;
import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.PlayerMob;
import necesse.entity.mobs.itemAttacker.ItemAttackerMob;
import necesse.entity.projectile.Projectile;
import necesse.entity.projectile.modifiers.ResilienceOnHitProjectileModifier;
import necesse.gfx.gameFont.FontManager;
import necesse.gfx.gameTooltips.ListGameTooltips;
import necesse.inventory.InventoryItem;
import necesse.inventory.item.ItemStatTipList;
import necesse.inventory.item.bulletItem.BulletItem;
import necesse.inventory.item.toolItem.projectileToolItem.gunProjectileToolItem.GunProjectileToolItem;
import necesse.inventory.lootTable.lootItem.OneOfLootItems;
import necesse.level.maps.Level;

// Handles custom projectiles and ammo
public class DarkMatterProjectileToolItem extends GunProjectileToolItem {
    // Allowed ammo types
    public static LinkedHashSet<String> NORMAL_AMMO_TYPES = new LinkedHashSet<>(Arrays.asList("DarkMatter"));
    public LinkedHashSet<String> ammoTypes;
    /**
     * Distance passed to addAndSendAttackerProjectile with every projectile fired here, including
     * the multi-shot side projectiles; as an int field that is never assigned here, it stays 0
     * unless set.
     */
    public int moveDist;
    /**
     * When true, controller aiming targets a point at full attack range, and fireProjectiles moves
     * the target through controlledRangePosition and uses the distance to that point as the range.
     */
    public boolean controlledRange;
    /**
     * Minimum range and inaccuracy passed to controlledRangePosition; they take effect only while
     * controlledRange is true.
     */
    public int controlledMinRange;
    public int controlledInaccuracy;
    public float ammoConsumeChance;

    /**
     * Wraps a single ammo ID in a one-element set and passes it to the set-based constructor, so
     * both constructors get the same offsets and base range.
     */
    public DarkMatterProjectileToolItem(String ammoStringID, int enchantCost, OneOfLootItems lootTableCategory) {
        this(new LinkedHashSet<>(Collections.singletonList(ammoStringID)), enchantCost, lootTableCategory);
    }

    /**
     * The 750 base range is a default that subclasses may overwrite.
     */
    public DarkMatterProjectileToolItem(LinkedHashSet<String> ammoTypes, int enchantCost, OneOfLootItems lootTableCategory) {
        super(ammoTypes, enchantCost, lootTableCategory);
        this.attackXOffset = DarkMatterConstants.DMR_ATTACK_X_OFFSET;
        this.attackYOffset = DarkMatterConstants.DMR_ATTACK_Y_OFFSET;
        this.attackRange.setBaseValue(750);
    }

    /**
     * Passes the shared static NORMAL_AMMO_TYPES set, so IDs added to it before construction (such
     * as in the mod's preInit) are included; because it is a LinkedHashSet, adding an ID that is
     * already present changes nothing.
     */
    public DarkMatterProjectileToolItem(int enchantCost, OneOfLootItems lootTableCategory) {
        super(NORMAL_AMMO_TYPES, enchantCost, lootTableCategory);
        this.attackXOffset = DarkMatterConstants.DMR_ATTACK_X_OFFSET;
        this.attackYOffset = DarkMatterConstants.DMR_ATTACK_Y_OFFSET;
        this.attackRange.setBaseValue(750);
    }

    // Render method
    @Override
    public void draw(InventoryItem item, PlayerMob perspective, int x, int y, boolean inInventory) {
        super.draw(item, perspective, x, y, inInventory);
        // The ammo count is drawn only when inInventory is true.
        if (inInventory) {
            int ammoAmount = getAvailableAmmo(perspective);
            // Capped at 99999 so the label never exceeds five digits; for example, 250000
            // available rounds show as 99999.
            if (ammoAmount > 99999) ammoAmount = 99999;
            String amountString = String.valueOf(ammoAmount);
            int width = FontManager.bit.getWidthCeil(amountString, tipFontOptions);
            // Subtracts the measured text width so the number is right-aligned, with its right
            // edge at x + 28 whatever the digit count, 16 pixels below y.
            FontManager.bit.drawString(x + 28 - width, y + 16, amountString, tipFontOptions);
        }
    }

    //hover over info
    public void addStatTooltips(ItemStatTipList list, InventoryItem item, InventoryItem lastItem, ItemAttackerMob perspective, boolean forceTip) {
        // Shows only damage, attack speed, resilience gain and crit chance, in that order; no
        // velocity or range line is added.
        this.addAttackDamageTip(list, item, lastItem, perspective, forceTip);
        this.addAttackSpeedTip(list, item, lastItem, perspective);
        this.addResilienceGainTip(list, item, lastItem, perspective, forceTip);
        this.addCritChanceTip(list, item, lastItem, perspective, forceTip);
    }

    /**
     * Left empty so no gun-specific extra lines are added for this item.
     */
    protected void addExtraGunTooltips(ListGameTooltips tooltips, InventoryItem item, PlayerMob perspective, GameBlackboard blackboard) {
    }

    protected void addAmmoTooltips(ListGameTooltips tooltips, InventoryItem item) {
        // Adds one localized gun tip in place of any ammo listing.
        tooltips.add(Localization.translate("itemtooltip", "guntip"));
    }

    @Override
    public Point getControllerAttackLevelPos(Level level, float aimDirX, float aimDirY, PlayerMob player, InventoryItem item) {
        // Scales the aim direction by the item's attack range; for example, a player at (100, 200)
        // aiming (1, 0) with range 750 targets (850, 200).
        if (this.controlledRange) {
            int range = this.getAttackRange(item);
            return new Point((int)(player.x + aimDirX * range), (int)(player.y + aimDirY * range));
        } else {
            return super.getControllerAttackLevelPos(level, aimDirX, aimDirY, player, item);
        }
    }

    protected void fireProjectiles(Level level, int x, int y, ItemAttackerMob attackerMob, InventoryItem item, int seed, BulletItem bullet, boolean dropItem, GNDItemMap mapContent) {
        int range;
        if (this.controlledRange) {
            // Uses seed + 10, which differs from the seed and seed + 1 used for projectile IDs, so
            // the target randomization is drawn from its own seeded stream; the range then becomes
            // the attacker's actual distance to the moved target.
            Point newTarget = controlledRangePosition(new GameRandom(seed + 10), attackerMob, x, y, item, this.controlledMinRange, this.controlledInaccuracy);
            x = newTarget.x;
            y = newTarget.y;
            range = (int)attackerMob.getDistance(x, y);
        } else {
            range = this.getAttackRange(item);
        }
        
        // Check if bomb mode is enabled for this player
        boolean bombMode = false;
        // Bomb mode is read only on the server, for a player with a ServerClient; on the client or
        // for attackers that are not players it stays false and only the single-projectile path
        // runs.
        if (attackerMob instanceof PlayerMob) {
            PlayerMob player = (PlayerMob) attackerMob;
            if (player.getLevel().isServer()) {
                ServerClient serverClient = player.getServerClient();
                if (serverClient != null) {
                    bombMode = DarkMatterStateManager.getInstance().getPlayerBombMode(serverClient);
                }
            }
        }
        
        // Check all projectile type states
        String projectileType = "normal";
        if (attackerMob instanceof PlayerMob) {
            PlayerMob player = (PlayerMob) attackerMob;
            if (player.getLevel().isServer()) {
                ServerClient serverClient = player.getServerClient();
                if (serverClient != null) {
                    projectileType = DarkMatterStateManager.getInstance().getPlayerProjectileType(serverClient);
                }
            } else {
                // Client-side - use synchronized state
                projectileType = DarkMatterStateManager.getInstance().getClientProjectileType();
            }
        }
        
        // In bomb mode two projectiles leave together: one of the player's selected type, built
        // through getProjectile with any boosts, plus a tree projectile.
        if (bombMode) {
            // Fire the projectile for the selected type
            Projectile bombProjectile = this.getProjectile(item, bullet, attackerMob.x + DarkMatterConstants.DMR_BULLET_X_OFFSET, attackerMob.y + DarkMatterConstants.DMR_BULLET_Y_OFFSET, x, y, range, attackerMob);
            bombProjectile.setModifier(new ResilienceOnHitProjectileModifier(this.getResilienceGain(item)));
            bombProjectile.dropItem = dropItem;
            bombProjectile.getUniqueID(new GameRandom(seed));
            attackerMob.addAndSendAttackerProjectile(bombProjectile, this.moveDist);
            
            // Also fire a tree projectile
            Projectile treeProjectile = this.getTreeProjectile(attackerMob.x + DarkMatterConstants.DMR_BULLET_X_OFFSET, attackerMob.y + DarkMatterConstants.DMR_BULLET_Y_OFFSET, x, y, bullet.modVelocity(this.getProjectileVelocity(item, attackerMob)), range, bullet.modDamage(this.getAttackDamage(item)), bullet.modKnockback(this.getKnockback(item, attackerMob)), attackerMob);
            // The tree projectile skips getProjectile and is built from bullet-modified velocity,
            // damage and knockback, so it gets neither modRange nor the boosts; it does receive
            // the same resilience modifier and drop flag.
            treeProjectile.setModifier(new ResilienceOnHitProjectileModifier(this.getResilienceGain(item)));
            treeProjectile.dropItem = dropItem;
            treeProjectile.getUniqueID(new GameRandom(seed + 1)); // +1 to ensure unique ID
            attackerMob.addAndSendAttackerProjectile(treeProjectile, this.moveDist);
        } else {
            // Fire normal projectile or advanced projectile based on type
        Projectile normalProjectile = this.getProjectile(item, bullet, attackerMob.x + DarkMatterConstants.DMR_BULLET_X_OFFSET, attackerMob.y + DarkMatterConstants.DMR_BULLET_Y_OFFSET, x, y, range, attackerMob);
        // The returned projectile gets a resilience modifier sized by getResilienceGain, the drop
        // flag and an ID derived from the attack seed before it is sent with moveDist.
        normalProjectile.setModifier(new ResilienceOnHitProjectileModifier(this.getResilienceGain(item)));
        normalProjectile.dropItem = dropItem;
        normalProjectile.getUniqueID(new GameRandom(seed));
        attackerMob.addAndSendAttackerProjectile(normalProjectile, this.moveDist);
                }
    }
    
    // Builds the projectile for the player's selected type, applying any active boosts
    public Projectile getProjectile(InventoryItem item, BulletItem bulletItem, float x, float y, float targetX, float targetY, int range, ItemAttackerMob attackerMob) {
        // Recalculate all values with current player state (don't reuse old projectile values)
        float velocity = bulletItem.modVelocity(this.getProjectileVelocity(item, attackerMob));
        // Bullet modifiers are applied first, and the boosts below multiply their results.
        range = bulletItem.modRange(range);
        GameDamage damage = bulletItem.modDamage(this.getAttackDamage(item));
        int knockback = bulletItem.modKnockback(this.getKnockback(item, attackerMob));
        
        // Check if boosts are active for this player and apply them
        if (attackerMob instanceof PlayerMob) {
            PlayerMob player = (PlayerMob) attackerMob;
            // Boosts are applied only on the server when a ServerClient exists; on the client the
            // projectile is built from unboosted values.
            if (player.getLevel().isServer()) {
                ServerClient serverClient = player.getServerClient();
                if (serverClient != null) {
                    DarkMatterStateManager stateManager = DarkMatterStateManager.getInstance();
                    
                    // Apply damage boost (50% increase)
                    if (stateManager.getPlayerDamageBoost(serverClient) || stateManager.hasDamageModifier()) {
                        // A per-player boost or a global damage modifier multiplies damage by 1.5,
                        // so 20 becomes 30; damage type, armor penetration, crit chance and both
                        // multipliers are kept.
                        damage = new GameDamage(damage.type, damage.damage * 1.5f, damage.armorPen, damage.baseCritChance, 
                                               damage.playerDamageMultiplier, damage.finalDamageMultiplier);
                    }
                    
                    // Apply speed boost (30% increase)
                    if (stateManager.getPlayerSpeedBoost(serverClient) || stateManager.hasSpeedModifier()) {
                        // The speed boost multiplies velocity by 1.3.
                        velocity = velocity * 1.3f;
                    }
                    // The speed multiplier applies whether or not the boost is on; velocity 100
                    // with the boost and a multiplier of 2 becomes 100 × 1.3 × 2 = 260.
                    velocity = velocity * stateManager.getSpeedMultiplier();
                    
                    // Apply range boost (40% increase)
                    if (stateManager.getPlayerRangeBoost(serverClient) || stateManager.hasRangeModifier()) {
                        // Range is multiplied by 1.4 and truncated to an int, so 750 becomes 1050.
                        range = (int)(range * 1.4f);
                    }
                }
            }
        }
        
        // Check projectile type and return appropriate projectile with boosted values
        String projectileType = "normal";
        // The type is resolved again here, from the server's per-player state or from the client's
        // synchronized state; attackers that are not players fall back to normal.
        if (attackerMob instanceof PlayerMob) {
            PlayerMob player = (PlayerMob) attackerMob;
            if (player.getLevel().isServer()) {
                ServerClient serverClient = player.getServerClient();
                if (serverClient != null) {
                    projectileType = DarkMatterStateManager.getInstance().getPlayerProjectileType(serverClient);
                }
            } else {
                // Client-side - use synchronized state
                projectileType = DarkMatterStateManager.getInstance().getClientProjectileType();
            }
        }
        
        // Return appropriate projectile type
        switch (projectileType) {
            case "bomb":
                return this.getBombProjectile(x, y, targetX, targetY, velocity, range, damage, knockback, attackerMob);
            case "tree":
                return this.getTreeProjectile(x, y, targetX, targetY, velocity, range, damage, knockback, attackerMob);
            case "piercing":
                return this.getPiercingProjectile(x, y, targetX, targetY, velocity, range, damage, knockback, attackerMob);
            case "homing":
                return this.getHomingProjectile(x, y, targetX, targetY, velocity, range, damage, knockback, attackerMob);
            case "ricochet":
                return this.getRicochetProjectile(x, y, targetX, targetY, velocity, range, damage, knockback, attackerMob);
            case "laser":
                return this.getLaserProjectile(x, y, targetX, targetY, velocity, range, damage, knockback, attackerMob);
            case "multi":
                return this.getMultiProjectile(x, y, targetX, targetY, velocity, range, damage, knockback, attackerMob);
            case "normal":
            default:
                // Type strings that match no case also produce the normal projectile.
                return this.getNormalProjectile(x, y, targetX, targetY, velocity, range, damage, knockback, attackerMob);
        }
    }
    public Projectile getNormalProjectile(float x, float y, float targetX, float targetY, float velocity, int range, GameDamage toolItemDamage, int knockback, ItemAttackerMob attackerMob) {
        return new DarkMatterNormalProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
    }
    public Projectile getBombProjectile(float x, float y, float targetX, float targetY, float velocity, int range, GameDamage toolItemDamage, int knockback, ItemAttackerMob attackerMob) {
        return new DarkMatterBombProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
    }
    public Projectile getTreeProjectile(float x, float y, float targetX, float targetY, float velocity, int range, GameDamage toolItemDamage, int knockback, ItemAttackerMob attackerMob) {
        return new DarkMatterTreeProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
    }
    public Projectile getPiercingProjectile(float x, float y, float targetX, float targetY, float velocity, int range, GameDamage toolItemDamage, int knockback, ItemAttackerMob attackerMob) {
        return new DarkMatterPiercingProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
    }
    public Projectile getHomingProjectile(float x, float y, float targetX, float targetY, float velocity, int range, GameDamage toolItemDamage, int knockback, ItemAttackerMob attackerMob) {
        return new DarkMatterHomingProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
    }
    public Projectile getRicochetProjectile(float x, float y, float targetX, float targetY, float velocity, int range, GameDamage toolItemDamage, int knockback, ItemAttackerMob attackerMob) {
        return new DarkMatterRicochetProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
    }
    public Projectile getLaserProjectile(float x, float y, float targetX, float targetY, float velocity, int range, GameDamage toolItemDamage, int knockback, ItemAttackerMob attackerMob) {
        return new DarkMatterLaserProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
    }
    public Projectile getMultiProjectile(float x, float y, float targetX, float targetY, float velocity, int range, GameDamage toolItemDamage, int knockback, ItemAttackerMob attackerMob) {
        // Create multiple projectiles for multi-shot effect
        Projectile mainProjectile = new DarkMatterNormalProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
        
        // Add two additional projectiles with slight angle offsets
        float angleOffset = 15f; // degrees
        
        // Left projectile
        Projectile leftProjectile = new DarkMatterNormalProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
        // Each side projectile takes the main projectile's angle and shifts it by 15 degrees, so a
        // main angle of 90 gives 75 and 105.
        leftProjectile.setAngle(mainProjectile.getAngle() - angleOffset);
        
        // Right projectile  
        Projectile rightProjectile = new DarkMatterNormalProjectile(x, y, targetX, targetY, velocity, range, toolItemDamage, knockback, attackerMob);
        rightProjectile.setAngle(mainProjectile.getAngle() + angleOffset);
        
        // Add the additional projectiles to the world
        attackerMob.addAndSendAttackerProjectile(leftProjectile, moveDist);
        attackerMob.addAndSendAttackerProjectile(rightProjectile, moveDist);
        
        // Only this main projectile goes back to fireProjectiles for the modifier, drop flag,
        // seeded ID and sending; the two side projectiles were already sent above without them.
        return mainProjectile; // Return the main projectile
    }

    public String getTranslatedTypeName() {
        // Uses the localized generic gun name as the type label.
        return Localization.translate("item", "gun");
    }

    protected SoundSettings getAttackSound() {
        // Plays the sound that the mod's initResources loads into DarkMatter.DarkMatterRifle, so
        // it depends on that step having run before any attack.
        return new SoundSettings(DarkMatter.DarkMatterRifle);
    }
}
