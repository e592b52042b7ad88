package valvovia;

/**
 * Switch case numbers for the variance constants.
 */
public abstract class VarianceSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is indexed by ordinal, and unlisted constants keep 0. Each entry is guarded
        // separately, so one missing constant leaves the others intact.
        int[] mapping = new int[TypeVariance.values().length];
        try {
            mapping[TypeVariance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TypeVariance.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TypeVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
