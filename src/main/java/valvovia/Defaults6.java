/*
 * Exposes a zero constant; its static initializer also builds an all-zero WindowInsets and
 * discards it.
 */
package valvovia;

import androidx.compose.foundation.layout.WindowInsetsKt;

public abstract class Defaults6 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        WindowInsetsKt.WindowInsets(0, 0, 0, 0);
    }
}
