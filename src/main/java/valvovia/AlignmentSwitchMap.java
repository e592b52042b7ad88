/*
 * Maps SnapGravity ordinals to switch labels: START to 1, END to 2, CENTER to 3, and any other
 * constant to 0. Each write catches NoSuchFieldError, so a constant missing at runtime leaves its
 * slot at 0 instead of failing class initialisation.
 */
package valvovia;

import com.belroro.widget.indicator.snap.SnapGravity;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$valvovia$Alignment = new int[SnapGravity.values().length];

    static {
        try {
            $SwitchMap$valvovia$Alignment[SnapGravity.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$valvovia$Alignment[SnapGravity.END.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$valvovia$Alignment[SnapGravity.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
