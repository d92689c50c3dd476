/*
 * Exposes an on/off command setting for one named kind of projectile modifier, without compiling
 * against the state class. Both the read and write paths find the
 * `DarkMatter.Core.DarkMatterStateManager` singleton by reflection on every call. They then invoke
 * a method whose name is built from the capitalized modifier type. `applySetting` reuses
 * `getCurrentValue` when asked to toggle, so a failed read counts as "disabled".
 */
package DarkMatter.api.additional;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import necesse.engine.commands.CommandLog;
import necesse.entity.mobs.PlayerMob;

/**
 * 通用修饰符设置处理器
 * Generic modifier setting handler
 */
public class DarkMatterModifierSettingHandler {
    /**
     * Drives every derived name, e.g. "damage" gives setting "dmr_damage_modifier" and reflected
     * methods hasDamageModifier and setDamageModifier.
     */
    private final String modifierType;

    public DarkMatterModifierSettingHandler(String modifierType) {
        this.modifierType = modifierType;
    }

    public String getSettingName() {
        return "dmr_" + modifierType + "_modifier";
    }

    public String getDescription() {
        return "Toggle " + modifierType + " boost modifier for DarkMatter projectiles";
    }

    /**
     * Any failure, such as a missing class or method or a non-boolean result, is reported as
     * "disabled", the same as a real false.
     */
    public String getCurrentValue(PlayerMob player) {
        try {
            Class<?> stateManagerClass = Class.forName("DarkMatter.Core.DarkMatterStateManager");
            Method getInstanceMethod = stateManagerClass.getMethod("getInstance");
            Object stateManager = getInstanceMethod.invoke(null);

            String methodName = "has" + capitalize(modifierType) + "Modifier";
            Method hasModifierMethod = stateManagerClass.getMethod(methodName);
            boolean active = (boolean) hasModifierMethod.invoke(stateManager);

            return active ? "ENABLED" : "disabled";
        } catch (Exception e) {
            return "disabled";
        }
    }

    public void applySetting(PlayerMob player, String value, CommandLog logs) {
        try {
            boolean newState;
            // The match is exact and case-sensitive. Because read failures look like "disabled", a
            // toggle after a failed read tries to enable.
            if (value.equals("toggle")) {
                String current = getCurrentValue(player);
                newState = !current.equals("ENABLED");
            } else {
                // "true" in any case or "on" in any case enables. Everything else, including
                // "off", "false" and typos, disables rather than being rejected.
                newState = Boolean.parseBoolean(value) || value.equalsIgnoreCase("on");
            }

            Class<?> stateManagerClass = Class.forName("DarkMatter.Core.DarkMatterStateManager");
            Method getInstanceMethod = stateManagerClass.getMethod("getInstance");
            Object stateManager = getInstanceMethod.invoke(null);

            String methodName = "set" + capitalize(modifierType) + "Modifier";
            Method setModifierMethod = stateManagerClass.getMethod(methodName, boolean.class);
            setModifierMethod.invoke(stateManager, newState);

            logs.add("[SUCCESS] " + capitalize(modifierType) + " modifier " +
                    (newState ? "ENABLED" : "disabled"));
        } catch (Exception e) {
            // Reflection errors and a null value both end here, and no setter runs after an error
            // raised before it.
            logs.add("[ERROR] Failed to toggle " + modifierType + " modifier: " + e.getMessage());
        }
    }

    public List<String> getAutoCompleteSuggestions() {
        return Arrays.asList("toggle", "true", "false", "on", "off");
    }

    public String getCategory() {
        return "DarkMatter";
    }

    /**
     * Only the first character is uppercased, so "damage" becomes "Damage". Null or empty input is
     * returned unchanged.
     */
    private String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }
}
