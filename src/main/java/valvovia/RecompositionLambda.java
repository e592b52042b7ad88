/*
 * Restarts a Switch composition. The eight captured values are replayed unchanged on each
 * invocation, and only the Composer comes from the caller. The changed bits are adjusted before
 * the call, while defaults passes through as captured.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;

/**
 * Restart lambda that calls material's Switch again with the captured arguments and the given
 * Composer.
 */
public final class RecompositionLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier combinable;
    public final boolean enabled;
    public final MutableInteractionSource feedSource;
    public final SwitchColors cardColors;
    public final int changed;
    public final int defaults;

    public RecompositionLambda(boolean checked, Function1 onCheckedChange, Modifier combinable, boolean enabled, MutableInteractionSource feedSource, SwitchColors cardColors, int changed, int defaults) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.combinable = combinable;
        this.enabled = enabled;
        this.feedSource = feedSource;
        this.cardColors = cardColors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object arg) {
        Composer composer = (Composer)object;
        ((Number)arg).intValue();
        // Sets bit 0 of the captured flags before updateChangedFlags adjusts them; for example,
        // changed 6 becomes 7.
        int updatedChanged = ResultUtils.updateChangedFlags(this.changed | 1);
        // The arguments must follow Switch's parameter order: checked, onCheckedChange, modifier,
        // enabled, interaction source, colors, then the composer and the two flag ints.
        SwitchKt.Switch(this.checked, this.onCheckedChange, this.combinable, this.enabled, this.feedSource, this.cardColors, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
