// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.inventory.item.upgradeUtils;

// An item stat; upgrade tiers are not modelled here, so an item has its base value
public class FloatUpgradeValue {
    private float baseValue;

    public FloatUpgradeValue setBaseValue(float baseValue) {
        this.baseValue = baseValue;
        return this;
    }

    public FloatUpgradeValue setUpgradedValue(float tier, float value) {
        return this;
    }

    public float getValue() {
        return baseValue;
    }
}
