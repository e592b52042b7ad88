/*
 * Maps KVariance ordinals to 1, 2 and 3 for INVARIANT, IN and OUT, for use by switch statements.
 */
package valvovia;

import kotlin.reflect.KVariance;

public abstract class VarianceMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[KVariance.values().length];
        // Each entry is guarded on its own, so a constant missing at runtime leaves only its slot
        // at 0.
        try {
            mapping[KVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[KVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[KVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
