/*
 * Builds a table from ResizeMode ordinals to the case numbers 1 to 5, so a switch can branch on
 * fixed numbers rather than on ordinals.
 */
package valvovia;

import com.belroro.widget.compose.media.ResizeMode;

/**
 * Switch table for {@link ResizeMode} ordinals.
 */
public abstract class ScaleModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the enum at run time, so slots for constants not listed below stay
        // 0, which matches no case.
        int[] is = new int[ResizeMode.values().length];
        // Each assignment has its own catch, so a constant absent at run time skips only its own
        // slot.
        try {
            is[ResizeMode.Fit.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResizeMode.FixedWidth.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResizeMode.FixedHeight.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResizeMode.Fill.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ResizeMode.Zoom.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
