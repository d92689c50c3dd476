/*
 * Fires a damaging projectile that explodes when it strikes a tree and otherwise hits like an
 * ordinary projectile. Its flight settings (height, width, speed, range, no piercing, object
 * breaking, solid collision) are set in init. onHit sorts each hit: an object whose ID or class
 * name looks like a tree starts a BombExplosionEvent and removes the projectile, while other
 * objects and mobs go to the base class. Every hit then plays a sound, and on the client it also
 * spawns particles. addDrawables draws the texture rotated to the flight angle.
 */
package DarkMatter.Core;

import java.util.List;

import necesse.engine.gameLoop.tickManager.TickManager;
import necesse.engine.network.server.ServerClient;
import necesse.engine.sound.SoundEffect;
import necesse.engine.sound.SoundManager;
import necesse.entity.levelEvent.explosionEvent.BombExplosionEvent;
import necesse.entity.mobs.GameDamage;
import necesse.entity.mobs.Mob;
import necesse.entity.mobs.PlayerMob;
import necesse.entity.projectile.Projectile;
import necesse.entity.projectile.RicochetableProjectile;
import necesse.entity.trails.Trail;
import necesse.gfx.GameResources;
import necesse.gfx.camera.GameCamera;
import necesse.gfx.drawOptions.texture.TextureDrawOptions;
import necesse.gfx.drawables.EntityDrawable;
import necesse.gfx.drawables.LevelSortedDrawable;
import necesse.gfx.drawables.OrderableDrawables;
import necesse.level.maps.Level;
import necesse.level.maps.LevelObjectHit;
import necesse.level.maps.light.GameLight;

/**
 * Tree-specialized projectile
 * 
 * Features:
 * - Tree objects: triggers a BombExplosionEvent at the hit position and removes the projectile
 * - Other objects and mobs: normal projectile hit behavior
 */
public class DarkMatterTreeProjectile extends Projectile implements RicochetableProjectile {
    
    
    /**
     * Default constructor
     */
    public DarkMatterTreeProjectile() {
    }
    
    /**
     * Constructor with full parameters
     */
    public DarkMatterTreeProjectile(float startX, float startY, float targetX, float targetY, float speed, int distance, GameDamage damage, int knockback, Mob owner) {
        this();
        // The level comes from the owner, so owner must not be null; it is set before applyData
        // passes the flight data along.
        setLevel(owner.getLevel());
        applyData(startX, startY, targetX, targetY, speed, distance, damage, knockback, owner);
    }
    
    @Override
    public void init() {
        super.init();
        height = DarkMatterConstants.DMR_PROJECTILE_HEIGHT;
        this.heightBasedOnDistance = true;
        this.setWidth(DarkMatterConstants.DMR_PROJECTILE_WIDTH);
        this.speed = DarkMatterConstants.DMR_PROJECTILE_SPEED;
        
        this.piercing = 0; // Don't pierce anything
        
        // The range is fixed here at 750.
        this.setDistance(750);
        
        // Enable tile breaking
        this.canBreakObjects = true;
        // Enable solid collision
        this.isSolid = true;
    }
    
    @Override
    public void onHit(Mob target, LevelObjectHit object, float x, float y, boolean fromPacket, ServerClient eventPacketSubmitter) {
        // Handle different hit types
        if (object != null) {
            // Object hit - check if it's a tree specifically
            boolean isTreeHit = isTreeObject(object);
            
            // A tree hit skips super.onHit entirely, so the base class's own hit handling does not
            // run for trees; the explosion is the only effect.
            if (isTreeHit) {
                // TREE HIT: Handle explosion directly without super.onHit()
                BombExplosionEvent event = new BombExplosionEvent(x, y, 30, getDamage(), true, false, 5.0f, getOwner());
                getLevel().entityManager.addLevelEvent(event);
                
                // Remove the projectile after triggering explosion
                remove();
            } else {
                // NON-TREE OBJECT HIT: Use normal behavior
                super.onHit(target, object, x, y, fromPacket, eventPacketSubmitter);
            }
        } else if (target != null) {
            // Mob hit - use normal hit logic
            super.onHit(target, object, x, y, fromPacket, eventPacketSubmitter);
        }
        
        // This runs after whichever branch was taken, so the sound also plays after a tree hit has
        // removed the projectile, and when both target and object are null.
        playHitSound(x, y);
        
        // Spawn particles only if we're on client side
        if (isClient()) {
            spawnWallHitParticles(x, y);
        }
    }
    
    /**
     * The match is by substring on the string ID and on the fully qualified class name, checking
     * only "tree" and "Tree". For example, an ID like "oaktree" matches, while "OAKTREE" does not.
     * A package name containing "tree" also matches.
     */
    private boolean isTreeObject(LevelObjectHit object) {
        String objectId = object.getObject().getStringID();
        String objectClass = object.getObject().getClass().getName();
        
        
        // Check for any tree-related objects
        return objectId.contains("tree") || objectId.contains("Tree") ||
               objectClass.contains("Tree") || objectClass.contains("tree");
    }
    
    /**
     * canHit, attackThrough and getTrail only delegate to the base class.
     */
    public boolean canHit(Mob mob) {
        return super.canHit(mob);
    }
    
    @Override
    public void attackThrough(LevelObjectHit object) {
        super.attackThrough(object);
    }
    
    @Override
    public void addDrawables(List<LevelSortedDrawable> list, OrderableDrawables tileList, OrderableDrawables topList, OrderableDrawables overlayList, Level level, TickManager tickManager, GameCamera camera, PlayerMob perspective) {
        // A removed projectile adds no drawable.
        if (this.removed()) return;
        
        GameLight light = level.getLightLevel(this);
        // The x position is shifted by half the texture width so the texture is centred on the
        // projectile, which matches the rotation pivot below.
        int drawX = camera.getDrawX(x) - texture.getWidth() / 2;
        int drawY = camera.getDrawY(y);
        float rotation = getAngle();
        
        // The texture rotates about its top-centre point, and it is drawn raised by the current
        // height so the projectile appears above the ground.
        TextureDrawOptions options = texture.initDraw().light(light).rotate(rotation, (texture.getWidth() / 2), 0)
                .pos(drawX , drawY - (int) getHeight());
        
        list.add(new EntityDrawable(this) {
            @Override
            public void draw(TickManager tickManager) {
                options.draw();
            }
        });
    }
    
    @Override
    public Trail getTrail() {
        return super.getTrail();
    }
    
    
    protected void playHitSound(float x, float y) {
        SoundManager.playSound(GameResources.bowhit, SoundEffect.effect(x, y));
    }
}
