package DarkMatter.Core;

import necesse.inventory.item.Item;
import necesse.inventory.item.bulletItem.BulletItem;

// Dark Matter ammo: each shot fired with it gets DMR_AMMO_DAMAGE added
public class DarkMatterAmmo extends BulletItem {

    public DarkMatterAmmo() {
        this.rarity = Item.Rarity.NORMAL;
        this.damage = DarkMatterConstants.DMR_AMMO_DAMAGE;
    }
}
