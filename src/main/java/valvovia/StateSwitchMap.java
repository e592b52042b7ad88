/*
 * Lookup table indexed by InitState ordinal: NotInitialized maps to 1, and every other constant
 * stays 0.
 */
package valvovia;

public abstract class StateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[InitState.values().length];
        try {
            mapping[InitState.NotInitialized.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
