/*
 * Maps each KVariance ordinal to a case number: IN 1, INVARIANT 2, OUT 3. Any other ordinal stays
 * 0.
 */
package valvovia;

import kotlin.reflect.KVariance;

/**
 * Switch case numbers for the variance constants.
 */
public abstract class VarianceSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[KVariance.values().length];
        // A missing constant only leaves its slot at 0 instead of failing class initialization.
        try {
            mapping[KVariance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KVariance.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
