/*
 * Maps VideoType ordinals to switch case numbers 1 to 4 for MOVIE, TV_MOVIE, SERIES and SEASON.
 */
package valvovia;

import com.belroro.repositories.models.VideoType;

public abstract class MediaTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[VideoType.values().length];
        // A constant absent at runtime raises NoSuchFieldError and is skipped, so its slot stays 0
        // like any unmapped constant.
        try {
            iArr[VideoType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[VideoType.TV_MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[VideoType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[VideoType.SEASON.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
