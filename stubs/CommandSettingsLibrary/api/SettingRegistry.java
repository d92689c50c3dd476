// Replacement for the optional CommandSettingsLibrary mod's registry, which no registry serves:
// keeps the handlers mods register and applies a named setting for a player, as its chat command does.
package CommandSettingsLibrary.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import necesse.engine.commands.CommandLog;
import necesse.entity.mobs.PlayerMob;

public class SettingRegistry {
    // Handlers implement no interface, so each is called by reflection
    private static final Map<String, Object> settings = new LinkedHashMap<>();

    public static void registerSetting(Object handler) {
        settings.put((String) call(handler, "getSettingName", new Class<?>[0]), handler);
    }

    public static Set<String> getSettingNames() {
        return settings.keySet();
    }

    public static void applySetting(PlayerMob player, String settingName, String value, CommandLog logs) {
        Object handler = settings.get(settingName);
        if (handler == null) {
            logs.add("[ERROR] Unknown setting: " + settingName);
            return;
        }
        call(handler, "applySetting", new Class<?>[]{PlayerMob.class, String.class, CommandLog.class}, player, value, logs);
    }

    public static String getCurrentValue(PlayerMob player, String settingName) {
        Object handler = settings.get(settingName);
        return handler == null ? null : (String) call(handler, "getCurrentValue", new Class<?>[]{PlayerMob.class}, player);
    }

    private static Object call(Object handler, String method, Class<?>[] parameterTypes, Object... args) {
        try {
            return handler.getClass().getMethod(method, parameterTypes).invoke(handler, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(handler.getClass().getName() + " has no usable " + method, e);
        }
    }
}
