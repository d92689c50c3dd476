/*
 * Exposes the projectile speed multiplier as a command setting, reading and writing a float on the
 * `DarkMatter.Core.DarkMatterStateManager` singleton through reflection. Parsed input is clamped
 * before the setter is invoked, and a line of outcome is written to the command log.
 */
package DarkMatter.api.additional;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import necesse.engine.commands.CommandLog;
import necesse.entity.mobs.PlayerMob;

/**
 * 速度倍率设置处理器
 * Speed multiplier setting handler
 */
public class DarkMatterSpeedSettingHandler {

    public String getSettingName() {
        return "dmr_speed_multiplier";
    }

    public String getDescription() {
        return "Set DarkMatter projectile speed multiplier";
    }

    /**
     * Any reflection failure falls back to "1.0", which is indistinguishable from the real
     * default. The one-decimal format rounds, so a stored 0.25 displays as "0.3".
     */
    public String getCurrentValue(PlayerMob player) {
        try {
            Class<?> stateManagerClass = Class.forName("DarkMatter.Core.DarkMatterStateManager");
            Method getInstanceMethod = stateManagerClass.getMethod("getInstance");
            Object stateManager = getInstanceMethod.invoke(null);

            Method getSpeedMethod = stateManagerClass.getMethod("getSpeedMultiplier");
            float speed = (float) getSpeedMethod.invoke(stateManager);

            return String.format("%.1f", speed);
        } catch (Exception e) {
            return "1.0";
        }
    }

    public void applySetting(PlayerMob player, String value, CommandLog logs) {
        try {
            float multiplier;
            // Only the exact lowercase "reset" skips parsing and clamping.
            if (value.equals("reset")) {
                multiplier = 1.0f;
            } else {
                multiplier = Float.parseFloat(value);
                // Clamp to reasonable bounds
                if (multiplier < 0.1f) multiplier = 0.1f;
                if (multiplier > 10.0f) multiplier = 10.0f;
            }

            Class<?> stateManagerClass = Class.forName("DarkMatter.Core.DarkMatterStateManager");
            Method getInstanceMethod = stateManagerClass.getMethod("getInstance");
            Object stateManager = getInstanceMethod.invoke(null);

            Method setSpeedMethod = stateManagerClass.getMethod("setSpeedMultiplier", float.class);
            setSpeedMethod.invoke(stateManager, multiplier);

            logs.add("[SUCCESS] Projectile speed multiplier set to: " + multiplier + "x");

        } catch (NumberFormatException e) {
            // Only parseFloat throws this, so bad numbers get the usage hint while a null value or
            // reflection errors fall to the generic handler below.
            logs.add("[ERROR] Invalid speed value: " + value);
            logs.add("[INFO] Use numbers like 0.5, 1.0, 2.0 or 'reset' for default");
        } catch (Exception e) {
            logs.add("[ERROR] Failed to set speed multiplier: " + e.getMessage());
        }
    }

    public List<String> getAutoCompleteSuggestions() {
        // Every suggestion lies inside the clamp range, so none is altered when applied.
        return Arrays.asList("reset", "0.1", "0.25", "0.5", "0.75", "1.0", "1.5", "2.0", "3.0", "5.0", "10.0");
    }

    public String getCategory() {
        return "DarkMatter";
    }
}
