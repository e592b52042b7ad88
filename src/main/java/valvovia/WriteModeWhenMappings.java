/*
 * Table from WriteMode ordinal to a case number: LIST gives 1, MAP 2, POLY_OBJ 3, and every other
 * mode 0.
 */
package valvovia;

import kotlinx.serialization.json.internal.WriteMode;

public abstract class WriteModeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[WriteMode.values().length];
        try {
            // Each entry catches NoSuchFieldError, so a constant missing at run time leaves its
            // slot at 0 instead of failing class loading.
            is[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
