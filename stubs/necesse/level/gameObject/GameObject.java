// Stand-in for the game's API (necesse.*), which no registry serves: only what the mod calls.
package necesse.level.gameObject;

// A placed object, such as "oaktree" or "stonewall"
public class GameObject {
    private final String stringID;

    public GameObject(String stringID) {
        this.stringID = stringID;
    }

    public String getStringID() {
        return stringID;
    }
}
