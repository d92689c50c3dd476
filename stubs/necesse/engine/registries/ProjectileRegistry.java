// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.registries;

import java.util.HashMap;
import java.util.Map;

import necesse.entity.projectile.Projectile;
import necesse.gfx.gameTexture.GameTexture;

public class ProjectileRegistry {
    private static final Map<String, Class<? extends Projectile>> projectiles = new HashMap<>();
    private static final Map<Class<? extends Projectile>, GameTexture> textures = new HashMap<>();

    /**
     * The shadow texture name is ignored here, while the game also loads that texture for the
     * projectile's shadow.
     */
    public static int registerProjectile(String stringID, Class<? extends Projectile> projectileClass, String textureName, String shadowTextureName) {
        textures.put(projectileClass, GameTexture.fromFile("projectiles/" + textureName));
        projectiles.put(stringID, projectileClass);
        return projectiles.size() - 1;
    }

    public static Class<? extends Projectile> getProjectileClass(String stringID) {
        return projectiles.get(stringID);
    }

    public static GameTexture getTexture(Class<? extends Projectile> projectileClass) {
        return textures.get(projectileClass);
    }
}
