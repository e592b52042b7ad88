/*
 * Builds a lookup from Handle ordinals to switch labels: Cursor to 1, SelectionStart to 2 and
 * SelectionEnd to 3. Any other constant stays 0, and a constant missing at runtime is skipped
 * without error.
 */
package valvovia;

import androidx.compose.foundation.text.Handle;

public abstract class SelectionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Handle.values().length];
        try {
            mapping[Handle.Cursor.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Handle.SelectionStart.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Handle.SelectionEnd.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
