/*
 * Lookup table for switching on MetaParentControlStep, built once at class load.
 */
package valvovia;

import com.belroro.utils.analytics.models.MetaParentControlStep;

public abstract class ModeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps MetaParentControlStep ordinals to switch cases 1 to 3. Any constant not listed keeps 0.
        int[] mapping = new int[MetaParentControlStep.values().length];
        // Each entry is set in its own try, so a constant missing at run time, which raises
        // NoSuchFieldError, leaves only that slot at 0.
        try {
            mapping[MetaParentControlStep.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MetaParentControlStep.CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MetaParentControlStep.CHECK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
