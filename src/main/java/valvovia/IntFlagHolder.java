/*
 * Immutable pair of an int value and an enabled flag set at construction.
 */
package valvovia;

public final class IntFlagHolder {
    public final boolean enabled;
    public final int value;

    public IntFlagHolder(int i, int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
