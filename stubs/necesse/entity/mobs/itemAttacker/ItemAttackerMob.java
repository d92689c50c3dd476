// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.entity.mobs.itemAttacker;

import java.util.ArrayList;
import java.util.List;

import necesse.entity.mobs.Mob;
import necesse.entity.projectile.Projectile;
import necesse.inventory.InventoryItem;

// A mob that attacks with items; its inventory holds the ammo
public class ItemAttackerMob extends Mob {
    public final List<InventoryItem> inventory = new ArrayList<>();

    public void addAndSendAttackerProjectile(Projectile projectile, int moveDist) {
        getLevel().entityManager.projectiles.add(projectile);
        if (moveDist > 0) projectile.moveDist(moveDist);
    }
}
