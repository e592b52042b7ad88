/*
 * Maps each VideoQuality ordinal to a switch case number: FULL_HD is 1, HD 2, SD 3 and UNKNOWN 4,
 * with 0 for any other constant. Each assignment swallows NoSuchFieldError, so a constant that is
 * absent at run time keeps 0.
 */
package valvovia;

import com.belroro.repositories.settings.VideoQuality;

public abstract class ResolutionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VideoQuality.values().length];
        try {
            mapping[VideoQuality.FULL_HD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoQuality.HD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoQuality.SD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VideoQuality.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
