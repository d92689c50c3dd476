// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.item.toolItem.projectileToolItem.gunProjectileToolItem;

import java.awt.Point;
import java.util.LinkedHashSet;

import necesse.engine.network.gameNetworkData.GNDItemMap;
import necesse.engine.sound.SoundEffect;
import necesse.engine.sound.SoundManager;
import necesse.engine.sound.SoundSettings;
import necesse.engine.util.GameBlackboard;
import necesse.engine.util.GameRandom;
import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.PlayerMob;
import necesse.entity.mobs.itemAttacker.ItemAttackerMob;
import necesse.gfx.gameFont.FontOptions;
import necesse.gfx.gameTooltips.ListGameTooltips;
import necesse.inventory.InventoryItem;
import necesse.inventory.item.Item;
import necesse.inventory.item.ItemStatTipList;
import necesse.inventory.item.bulletItem.BulletItem;
import necesse.inventory.item.upgradeUtils.FloatUpgradeValue;
import necesse.inventory.lootTable.lootItem.OneOfLootItems;
import necesse.level.maps.Level;

// A gun: fires projectiles, using one of its ammo types from the attacker's inventory per attack
public abstract class GunProjectileToolItem extends Item {
    // Where a controller aims when the item sets no range of its own
    private static final int DEFAULT_AIM_DISTANCE = 50;
    public final FloatUpgradeValue attackDamage = new FloatUpgradeValue();
    public final FloatUpgradeValue attackAnimTime = new FloatUpgradeValue();
    public final FloatUpgradeValue attackRange = new FloatUpgradeValue();
    public final FloatUpgradeValue velocity = new FloatUpgradeValue();
    public final FloatUpgradeValue knockback = new FloatUpgradeValue();
    public final FloatUpgradeValue resilienceGain = new FloatUpgradeValue();
    public final FloatUpgradeValue critChance = new FloatUpgradeValue();
    public int attackXOffset;
    public int attackYOffset;
    public boolean canBeUsedForRaids;
    protected final FontOptions tipFontOptions = new FontOptions(12);
    private final LinkedHashSet<String> gunAmmoTypes;

    public GunProjectileToolItem(LinkedHashSet<String> ammoTypes, int enchantCost, OneOfLootItems lootTableCategory) {
        // The stub drops enchantCost and lootTableCategory; the game's gun passes them to its
        // tool-item base, where they set the enchanting cost and the loot table the item belongs
        // to.
        this.gunAmmoTypes = ammoTypes;
    }

    protected abstract void fireProjectiles(Level level, int x, int y, ItemAttackerMob attackerMob, InventoryItem item, int seed, BulletItem bullet, boolean dropItem, GNDItemMap mapContent);

    protected abstract SoundSettings getAttackSound();

    public abstract String getTranslatedTypeName();

    public abstract void addStatTooltips(ItemStatTipList list, InventoryItem item, InventoryItem lastItem, ItemAttackerMob perspective, boolean forceTip);

    protected abstract void addAmmoTooltips(ListGameTooltips tooltips, InventoryItem item);

    protected abstract void addExtraGunTooltips(ListGameTooltips tooltips, InventoryItem item, PlayerMob perspective, GameBlackboard blackboard);

    // The engine's part of an attack toward (x, y): false, and no shot, without ammo
    public boolean onAttack(Level level, int x, int y, ItemAttackerMob attackerMob, InventoryItem item, int seed) {
        InventoryItem ammo = attackerMob.inventory.stream()
                .filter(slot -> slot.amount > 0 && slot.item instanceof BulletItem && gunAmmoTypes.contains(slot.item.stringID))
                .findFirst().orElse(null);
        if (ammo == null) return false;
        ammo.amount--;
        SoundSettings sound = getAttackSound();
        SoundManager.playSound(sound.sound, SoundEffect.effect(attackerMob.x, attackerMob.y).volume(sound.volume));
        fireProjectiles(level, x, y, attackerMob, item, seed, (BulletItem) ammo.item, false, new GNDItemMap());
        return true;
    }

    public ListGameTooltips getTooltips(InventoryItem item, PlayerMob perspective) {
        ListGameTooltips tooltips = new ListGameTooltips();
        tooltips.add(getTranslatedTypeName());
        ItemStatTipList stats = new ItemStatTipList();
        addStatTooltips(stats, item, null, perspective, false);
        tooltips.addAll(stats);
        addAmmoTooltips(tooltips, item);
        addExtraGunTooltips(tooltips, item, perspective, new GameBlackboard());
        return tooltips;
    }

    public void draw(InventoryItem item, PlayerMob perspective, int x, int y, boolean inInventory) {
        itemTexture.initDraw().pos(x, y).draw();
    }

    public int getAvailableAmmo(PlayerMob player) {
        return player.inventory.stream()
                .filter(slot -> gunAmmoTypes.contains(slot.item.stringID))
                .mapToInt(slot -> slot.amount).sum();
    }

    public Point getControllerAttackLevelPos(Level level, float aimDirX, float aimDirY, PlayerMob player, InventoryItem item) {
        return new Point((int) (player.x + aimDirX * DEFAULT_AIM_DISTANCE), (int) (player.y + aimDirY * DEFAULT_AIM_DISTANCE));
    }

    // The target moved to between minRange and the attack range along its direction, off by up to inaccuracy pixels
    protected Point controlledRangePosition(GameRandom random, ItemAttackerMob attackerMob, int x, int y, InventoryItem item, int minRange, int inaccuracy) {
        float dist = Math.max(minRange, Math.min(attackerMob.getDistance(x, y), getAttackRange(item)));
        double angle = Math.atan2(y - attackerMob.y, x - attackerMob.x);
        return new Point((int) (attackerMob.x + Math.cos(angle) * dist) + random.nextInt(2 * inaccuracy + 1) - inaccuracy,
                (int) (attackerMob.y + Math.sin(angle) * dist) + random.nextInt(2 * inaccuracy + 1) - inaccuracy);
    }

    public int getAttackRange(InventoryItem item) {
        return (int) attackRange.getValue();
    }

    public GameDamage getAttackDamage(InventoryItem item) {
        return new GameDamage(attackDamage.getValue());
    }

    public float getProjectileVelocity(InventoryItem item, ItemAttackerMob attackerMob) {
        return velocity.getValue();
    }

    public int getKnockback(InventoryItem item, ItemAttackerMob attackerMob) {
        return (int) knockback.getValue();
    }

    public float getResilienceGain(InventoryItem item) {
        return resilienceGain.getValue();
    }

    public void addAttackDamageTip(ItemStatTipList list, InventoryItem item, InventoryItem lastItem, ItemAttackerMob perspective, boolean forceTip) {
        list.add("Damage: " + getAttackDamage(item).damage);
    }

    public void addAttackSpeedTip(ItemStatTipList list, InventoryItem item, InventoryItem lastItem, ItemAttackerMob perspective) {
        list.add("Attack speed: " + 60000 / (int) attackAnimTime.getValue() + " per minute");
    }

    public void addResilienceGainTip(ItemStatTipList list, InventoryItem item, InventoryItem lastItem, ItemAttackerMob perspective, boolean forceTip) {
        list.add("Resilience gain: " + getResilienceGain(item));
    }

    public void addCritChanceTip(ItemStatTipList list, InventoryItem item, InventoryItem lastItem, ItemAttackerMob perspective, boolean forceTip) {
        list.add("Crit chance: " + Math.round(critChance.getValue() * 100) + "%");
    }
}
