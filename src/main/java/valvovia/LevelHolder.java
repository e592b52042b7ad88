package valvovia;

/**
 * Holds one level; DefaultsHolder2 builds one with level 0.
 */
public final class LevelHolder {
    public final int level;

    public LevelHolder(int level) {
        this.level = level;
    }
}
