package valvovia;

import java.time.temporal.ChronoField;

/**
 * Maps ChronoField ordinals to switch labels: INSTANT_SECONDS to 1, OFFSET_SECONDS to 2, and every
 * other field to 0.
 */
public abstract class ChronoFieldSwitchMap {
    public static final int[] $SwitchMap$valvovia$TimeField = new int[ChronoField.values().length];

    static {
        // A constant that is absent at runtime is ignored and its slot stays 0.
        try {
            $SwitchMap$valvovia$TimeField[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$valvovia$TimeField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
