package DarkMatter.Core;

import DarkMatter.DarkMatter;

import necesse.engine.sound.SoundSettings;
import necesse.inventory.item.Item;
import necesse.inventory.lootTable.presets.BowWeaponsLootTable;

//rifle specs
public class DarkMatterRifle extends DarkMatterProjectileToolItem {
    private final int attackSpriteStretch;

    public DarkMatterRifle() {
        super(300, BowWeaponsLootTable.bowWeapons);
        this.rarity = Item.Rarity.NORMAL;
        this.attackAnimTime.setBaseValue(100);
        // These values mirror DarkMatterConstants, so change both together.
        this.attackDamage.setBaseValue(1.0F).setUpgradedValue(1.0F, 134.1667F);
        // This replaces the 750 base range set by the parent constructor.
        this.attackRange.setBaseValue(200);
        this.velocity.setBaseValue(280);
        this.attackXOffset = 2;
        this.attackYOffset = 9;
        this.attackSpriteStretch = 5;
        this.canBeUsedForRaids = true;
    }

    @Override
    protected SoundSettings getAttackSound() {
        return new SoundSettings(DarkMatter.DarkMatterRifle).volume(0.5F);
    }
}
