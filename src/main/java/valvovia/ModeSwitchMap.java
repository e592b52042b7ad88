/*
 * Lookup table for switches over Layer.MatteType, filled once at class initialization.
 */
package valvovia;

import com.airbnb.lottie.model.layer.Layer;

/**
 * Maps Layer.MatteType ordinals to switch labels 1 and 2; any other mode stays 0.
 */
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$valvovia$ColorBlendMode = new int[Layer.MatteType.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError; catching it leaves that slot 0
        // and lets initialization finish.
        try {
            $SwitchMap$valvovia$ColorBlendMode[Layer.MatteType.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$valvovia$ColorBlendMode[Layer.MatteType.INVERT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
