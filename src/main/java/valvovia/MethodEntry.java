package valvovia;

import java.util.HashMap;

/**
 * A named entry of the platform info tree: its name, its kind code and the entries nested under
 * it by name (PlatformInfoCallable puts "getVersion" under "internal.platform").
 */
public final class MethodEntry {
    public final String name;
    public final int kind;
    public final HashMap<String, MethodEntry> members = new HashMap<>();

    public MethodEntry(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
