/*
 * Sets up the concrete DarkMatter rifle. It takes the default DarkMatter ammo set through the
 * parent constructor, joins the bow weapons loot category, and sets damage, range, velocity,
 * animation time and sound volume from DarkMatterConstants.
 */
package DarkMatter.Core;

import DarkMatter.DarkMatter;

import necesse.engine.sound.SoundSettings;
import necesse.inventory.item.Item;
import necesse.inventory.lootTable.presets.BowWeaponsLootTable;

//rifle specs
public class DarkMatterRifle extends DarkMatterProjectileToolItem {
    private final int attackSpriteStretch;

    public DarkMatterRifle() {
        super(DarkMatterConstants.DMR_ENCHANT_COST, BowWeaponsLootTable.bowWeapons);
        this.rarity = Item.Rarity.NORMAL;
        this.attackAnimTime.setBaseValue(DarkMatterConstants.DMR_ATTACK_ANIM_TIME);
        // Base damage applies unupgraded, and the upgraded value applies at upgrade level 1.0.
        this.attackDamage.setBaseValue(DarkMatterConstants.DMR_BASE_DAMAGE).setUpgradedValue(1.0F, DarkMatterConstants.DMR_UPGRADED_DAMAGE);
        this.attackRange.setBaseValue(DarkMatterConstants.DMR_ATTACK_RANGE);
        this.velocity.setBaseValue(DarkMatterConstants.DMR_VELOCITY);
        this.attackXOffset = DarkMatterConstants.DMR_ATTACK_X_OFFSET;
        this.attackYOffset = DarkMatterConstants.DMR_ATTACK_Y_OFFSET;
        this.attackSpriteStretch = DarkMatterConstants.DMR_ATTACK_SPRITE_STRETCH;
        this.canBeUsedForRaids = true;
    }

    @Override
    protected SoundSettings getAttackSound() {
        // Plays the same sound as the parent, with its volume scaled by a constant.
        return new SoundSettings(DarkMatter.DarkMatterRifle).volume(DarkMatterConstants.DMR_SOUND_VOLUME);
    }
}
