/*
 * Builds a lookup from TextFieldType ordinals to switch labels: Filled maps to 1 and Outlined to
 * 2. Any other constant stays 0.
 */
package valvovia;

import androidx.compose.material.TextFieldType;

public abstract class FillStyleSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TextFieldType.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is swallowed so its slot
        // simply stays 0.
        try {
            mapping[TextFieldType.Filled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[TextFieldType.Outlined.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
