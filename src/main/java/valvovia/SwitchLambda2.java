/*
 * One restart lambda class serves two composables, chosen by variant. Variant 0, from the first
 * constructor, calls PanelComposables.Panel with a Function0, the packed long and a
 * CachedSupplier. Variant 1, from the second constructor, calls IndicatorComposables.Indicator
 * with an IndicatorState, the long and a Modifier. primary and secondary are typed Object and are
 * cast back in invoke according to variant.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SwitchLambda2 implements Function2 {
    public final int variant;
    public final Object primary;
    public final long packed;
    public final Object secondary;

    /**
     * The trailing int is ignored, and the changed flags passed on are always 385 run through
     * updateChangedFlags.
     */
    public SwitchLambda2(long packed, Function0 function0, CachedSupplier cachedSupplier, int i) {
        this.variant = 0;
        this.primary = function0;
        this.packed = packed;
        this.secondary = cachedSupplier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.primary;
                long packed = this.packed;
                CachedSupplier cachedSupplier = (CachedSupplier) this.secondary;
                Composer composeComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                PanelComposables.Panel(packed, function0, cachedSupplier, composeComposer, ResultUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            // Any variant other than 0 takes this branch; only the second constructor sets 1.
            default:
                IndicatorState indicatorState = (IndicatorState) this.primary;
                Modifier modifier = (Modifier) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                IndicatorComposables.Indicator(indicatorState, this.packed, modifier, composer, ResultUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }

    public SwitchLambda2(IndicatorState indicatorState, long packed, Modifier modifier, int i) {
        this.variant = 1;
        this.primary = indicatorState;
        this.packed = packed;
        this.secondary = modifier;
    }
}
