// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.engine.commands;

import java.util.ArrayList;

// The lines a command printed to the chat
public class CommandLog extends ArrayList<String> {
}
