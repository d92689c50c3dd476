// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.modLoader.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks the class the game loads as a mod's entry
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModEntry {
}
