/*
 * Maps each VelocityTracker1D.Strategy ordinal to a case number: 1 for Impulse, 2 for Lsq2, and 0
 * for any other constant.
 */
package valvovia;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

abstract public class VelocityStrategySwitchMapping
{
    public static final int[] $EnumSwitchMapping$0;
    
    static {
        final int[] $enumSwitchMapping$ = new int[VelocityTracker1D.Strategy.values().length];
        // Catching NoSuchFieldError leaves that slot at 0 when the constant is absent at runtime,
        // instead of failing class initialization.
        try {
            $enumSwitchMapping$[VelocityTracker1D.Strategy.Impulse.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try {
            $enumSwitchMapping$[VelocityTracker1D.Strategy.Lsq2.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = $enumSwitchMapping$;
    }
}
