/*
 * Builds a table indexed by ChronoField ordinal for switching over fields. INSTANT_SECONDS maps to
 * 1, OFFSET_SECONDS to 2, and every other field to 0; a NoSuchFieldError is caught and ignored.
 */
package valvovia;

import java.time.temporal.ChronoField;

public abstract class ChronoFieldSwitchMap2 {
    public static final int[] $SwitchMap$valvovia$ChronoField = new int[ChronoField.values().length];

    static {
        try {
            $SwitchMap$valvovia$ChronoField[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$valvovia$ChronoField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
