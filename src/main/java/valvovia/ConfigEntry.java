package valvovia;

/**
 * Holds one value; Defaults2 builds one with value 0.
 */
public final class ConfigEntry {
    public final int value;

    public ConfigEntry(int value) {
        this.value = value;
    }
}
