// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine;

import java.util.ArrayList;
import java.util.List;

// What the stand-in was asked to draw or play, in order; the example prints it
public class StandInRecord {
    public static final List<String> lines = new ArrayList<>();

    public static void add(String line) {
        lines.add(line);
    }
}
