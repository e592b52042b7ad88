package valvovia;

import androidx.compose.foundation.gestures.Orientation;

/**
 * The switch map of BitmapExtractorInput.isSteep over Compose's gesture Orientation, written from
 * that caller: 1 for Horizontal (steep below 30 degrees from the x axis), 2 for Vertical.
 */
public abstract class OrientationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Orientation.values().length];
        try {
            mapping[Orientation.Horizontal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Orientation.Vertical.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
