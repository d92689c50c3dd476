// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.level.maps;

import java.util.ArrayList;
import java.util.List;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.network.client.Client;
import necesse.entity.Entity;
import necesse.entity.manager.EntityManager;
import necesse.entity.mobs.PlayerMob;
import necesse.entity.projectile.Projectile;
import necesse.gfx.camera.GameCamera;
import necesse.gfx.drawables.LevelSortedDrawable;
import necesse.gfx.drawables.OrderableDrawables;
import necesse.level.maps.light.GameLight;

// The server's or the client's copy of a level
public class Level {
    // One game tick, in milliseconds
    public static final int TICK_MILLIS = 50;
    public final EntityManager entityManager = new EntityManager();
    private final boolean isServer;
    private final Client client;

    public Level(boolean isServer, Client client) {
        this.isServer = isServer;
        this.client = client;
    }

    public boolean isServer() {
        return isServer;
    }

    public Client getClient() {
        return client;
    }

    public GameLight getLightLevel(Entity entity) {
        return new GameLight(150);
    }

    // Moves every live projectile one tick and drops those that were removed
    public void tick() {
        for (Projectile projectile : new ArrayList<>(entityManager.projectiles)) {
            if (!projectile.removed()) projectile.tickMovement(TICK_MILLIS);
        }
        entityManager.projectiles.removeIf(Projectile::removed);
    }

    public void draw(GameCamera camera, PlayerMob perspective) {
        List<LevelSortedDrawable> list = new ArrayList<>();
        OrderableDrawables other = new OrderableDrawables();
        TickManager tickManager = new TickManager();
        for (Projectile projectile : entityManager.projectiles) {
            projectile.addDrawables(list, other, other, other, this, tickManager, camera, perspective);
        }
        list.forEach(drawable -> drawable.draw(tickManager));
    }
}
