/*
 * Builds a small singleplayer world around the loaded mod and drives it from text commands. The
 * constructor loads the mod once per JVM through loadMod and links the server player to its
 * ServerClient. It places both player copies at (100, 100) and the mob at (300, 100), then gives
 * the player the rifle and 1000 rounds. run splits one line and dispatches on its first word;
 * fire, tick and hit then print the projectiles, explosion events, recorded lines, mob health and
 * ammo. main feeds each line of standard input to run until the stream ends.
 */
package DarkMatter.Example;

import CommandSettingsLibrary.api.SettingRegistry;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;

import necesse.engine.StandInRecord;
import necesse.engine.commands.CommandLog;
import necesse.engine.modLoader.annotations.ModEntry;
import necesse.engine.network.client.Client;
import necesse.engine.network.server.Server;
import necesse.engine.network.server.ServerClient;
import necesse.engine.registries.ItemRegistry;
import necesse.entity.levelEvent.LevelEvent;
import necesse.entity.levelEvent.explosionEvent.BombExplosionEvent;
import necesse.entity.mobs.Mob;
import necesse.entity.mobs.PlayerMob;
import necesse.entity.projectile.Projectile;
import necesse.gfx.camera.GameCamera;
import necesse.inventory.InventoryItem;
import necesse.inventory.item.toolItem.projectileToolItem.gunProjectileToolItem.GunProjectileToolItem;
import necesse.level.gameObject.GameObject;
import necesse.level.maps.Level;
import necesse.level.maps.LevelObjectHit;

/**
 * The start: plays the game's part, and no more. Loads the mod through its lifecycle, makes a
 * singleplayer world on the game's stand-in (stubs/necesse), gives the player the rifle and ammo,
 * then reads commands from standard input, one a line, and prints what each did.
 */
public class DarkMatterExample {
    public static final String MOD_ENTRY = "DarkMatter.DarkMatter";
    /**
     * Printed for an unknown first word, and also for a line with too few words or a number that
     * does not parse.
     */
    public static final String USAGE = "commands: setting NAME VALUE | clientsetting NAME VALUE | get NAME | fire X Y | tick | hit mob|OBJECT_ID | mob X Y | inventory";
    /**
     * Static, so the lifecycle runs once per JVM however many worlds are built; it is only read
     * and written inside the synchronized loadMod.
     */
    private static boolean modLoaded;
    // Each world's player logs in with its own authentication
    private static long nextAuthentication = 1;

    public final Server server = new Server();
    public final Client client = new Client();
    /**
     * Field initializers run at construction, so the first world's player gets authentication 1,
     * the second 2, and so on.
     */
    public final ServerClient serverClient = new ServerClient(server, client, nextAuthentication++);
    /**
     * serverLevel is the only level that run ticks, shoots into and hits; clientLevel only hosts
     * clientPlayer.
     */
    public final Level serverLevel = new Level(true, null);
    public final Level clientLevel = new Level(false, client);
    // The server's and the client's copies of the one player
    public final PlayerMob player = new PlayerMob();
    /**
     * Target of the clientsetting command, while get always reads the server player, so a
     * client-side setting can be applied without changing what get reports.
     */
    public final PlayerMob clientPlayer = new PlayerMob();
    public final Mob mob = new Mob();
    public final InventoryItem rifle;
    /**
     * Passed to each onAttack call and then incremented, so shots get seeds 0, 1, 2 and so on.
     */
    private int seed;

    /**
     * The fields above are built before loadMod runs, but rifle is assigned after it, because
     * ItemRegistry.getItem finds the mod's items only once init has registered them.
     */
    public DarkMatterExample() throws ReflectiveOperationException {
        loadMod();
        // Linked both ways, so code holding either the player or its ServerClient can reach the
        // other.
        serverClient.playerMob = player;
        player.serverClient = serverClient;
        player.setLevel(serverLevel);
        clientPlayer.setLevel(clientLevel);
        mob.setLevel(serverLevel);
        // The chained assignment sets five coordinates to 100; the mob is then moved to x 300, 200
        // units to the right of the player on the same row.
        player.x = clientPlayer.x = player.y = clientPlayer.y = mob.y = 100;
        mob.x = 300;
        // Only the server player and the mob join serverLevel's mob list; clientPlayer is never
        // added to an entity list.
        serverLevel.entityManager.mobs.add(player);
        serverLevel.entityManager.mobs.add(mob);
        rifle = new InventoryItem(ItemRegistry.getItem("DarkMatterRifle"), 1);
        // The rifle goes in first and the ammo second, so the ammo stack sits at inventory index
        // 1.
        player.inventory.add(rifle);
        player.inventory.add(new InventoryItem(ItemRegistry.getItem("DarkMatter"), 1000));
    }

    // Finds the mod's entry and runs its lifecycle, once, as the game does when it starts
    public static synchronized void loadMod() throws ReflectiveOperationException {
        // If a lifecycle step throws, modLoaded stays false, so the next call builds a fresh mod
        // instance and runs every step again.
        if (modLoaded) return;
        Class<?> entry = Class.forName(MOD_ENTRY);
        // Rejects a class that exists but is not marked as a mod entry, before any lifecycle step
        // runs.
        if (!entry.isAnnotationPresent(ModEntry.class)) throw new IllegalStateException(MOD_ENTRY + " is no @ModEntry");
        Object mod = entry.getConstructor().newInstance();
        // Same order as game start: items register in init before initResources loads the sound
        // and before postInit adds recipes naming those items. Each step must be a public method
        // without parameters.
        for (String step : new String[]{"preInit", "init", "initResources", "postInit"}) {
            entry.getMethod(step).invoke(mod);
        }
        modLoaded = true;
    }

    /**
     * Throws ClassCastException if the item registered as "DarkMatterRifle" is not a
     * GunProjectileToolItem.
     */
    public GunProjectileToolItem gun() {
        return (GunProjectileToolItem) rifle.item;
    }

    public void run(String line, PrintStream out) {
        // An empty or blank line splits to a single empty word, so it falls to default and prints
        // USAGE.
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "setting":
                case "clientsetting":
                    CommandLog logs = new CommandLog();
                    // setting targets the server player and clientsetting targets clientPlayer;
                    // only the log messages are printed, not the world.
                    SettingRegistry.applySetting(words[0].equals("setting") ? player : clientPlayer, words[1], words[2], logs);
                    logs.forEach(out::println);
                    return;
                case "get":
                    out.println(words[1] + " = " + SettingRegistry.getCurrentValue(player, words[1]));
                    return;
                case "mob":
                    // A value that is not a float prints USAGE. This moves the mob without
                    // printing the world.
                    mob.x = Float.parseFloat(words[1]);
                    mob.y = Float.parseFloat(words[2]);
                    out.println("mob at (" + mob.x + ", " + mob.y + ")");
                    return;
                case "inventory":
                    // The tooltips are printed before the lines recorded by draw, because
                    // printRecorded runs last.
                    gun().draw(rifle, player, 0, 0, true);
                    gun().getTooltips(rifle, player).forEach(tip -> out.println("tooltip: " + tip));
                    printRecorded(out);
                    return;
                case "fire":
                    // Targets are parsed as ints, so "fire 300.5 100" prints USAGE. With no ammo
                    // the command still breaks out and prints the world.
                    if (!gun().onAttack(serverLevel, Integer.parseInt(words[1]), Integer.parseInt(words[2]), player, rifle, seed++)) {
                        out.println("no ammo: no shot");
                    }
                    break;
                case "tick":
                    serverLevel.tick();
                    // Drawing after the tick records each projectile's draw call, and printWorld
                    // prints those lines.
                    serverLevel.draw(new GameCamera(0, 0), player);
                    break;
                case "hit":
                    // Iterating over a copy keeps the loop valid if onHit changes the level's
                    // projectile list.
                    for (Projectile projectile : new ArrayList<>(serverLevel.entityManager.projectiles)) {
                        // The word "mob" hits the mob at its position; any other word is used as
                        // an object ID and hits at the projectile's own position.
                        if (words[1].equals("mob")) projectile.onHit(mob, null, mob.x, mob.y, false, null);
                        else projectile.onHit(null, new LevelObjectHit(new GameObject(words[1])), projectile.x, projectile.y, false, null);
                    }
                    // Drops every projectile now marked removed, so the printed live count
                    // excludes them.
                    serverLevel.entityManager.projectiles.removeIf(Projectile::removed);
                    break;
                default:
                    out.println(USAGE);
                    return;
            }
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            out.println(USAGE);
            return;
        }
        // Only fire, tick and hit get here, since every other case returns.
        printWorld(out);
    }

    private void printWorld(PrintStream out) {
        for (Projectile p : serverLevel.entityManager.projectiles) {
            out.printf("%s at (%.1f, %.1f) angle %.1f speed %.1f distance %.0f/%d damage %.1f%n", p.getClass().getSimpleName(),
                    p.x, p.y, p.getAngle(), p.speed, p.traveledDistance, p.distance, p.getDamage().damage);
        }
        for (LevelEvent event : serverLevel.entityManager.events) {
            BombExplosionEvent explosion = (BombExplosionEvent) event;
            out.printf("BombExplosionEvent at (%.1f, %.1f) damage %.1f by %s%n", explosion.x, explosion.y, explosion.damage.damage,
                    explosion.owner == player ? "player" : explosion.owner);
        }
        // Clearing after printing reports each explosion once.
        serverLevel.entityManager.events.clear();
        printRecorded(out);
        out.println("mob health " + mob.health + ", ammo " + gun().getAvailableAmmo(player) + ", live projectiles " + serverLevel.entityManager.projectiles.size());
    }

    // What the stand-in was asked to draw or play
    private void printRecorded(PrintStream out) {
        // Clearing after printing means each recorded line appears in exactly one command's
        // output.
        StandInRecord.lines.forEach(out::println);
        StandInRecord.lines.clear();
    }

    public static void main(String[] args) throws Exception {
        DarkMatterExample example = new DarkMatterExample();
        // The constructor has already loaded the mod, so the setting names listed include the
        // handlers registered during init.
        System.out.println("DarkMatter loaded, settings " + SettingRegistry.getSettingNames() + "; " + USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            example.run(line, System.out);
        }
    }
}
