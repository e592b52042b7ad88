/*
 * Builds, once when the class loads, a lookup from Lottie matte type ordinals to the switch labels
 * used elsewhere.
 */
package valvovia;

import com.airbnb.lottie.model.layer.Layer;

public abstract class ColorModeSwitchMap {
    /**
     * Maps Layer.MatteType ordinals to labels 1 and 2. All other entries stay 0.
     */
    public static final int[] $SwitchMap$valvovia$ColorMode = new int[Layer.MatteType.values().length];

    static {
        // A constant missing at runtime raises NoSuchFieldError, so that slot simply stays 0.
        try {
            $SwitchMap$valvovia$ColorMode[Layer.MatteType.LUMA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$valvovia$ColorMode[Layer.MatteType.LUMA_INVERTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
