/*
 * Captures one OutlinedButton call as a Function2 value: the constructor copies all nine arguments
 * into final fields, and each invoke replays them against the composer it is handed, so a
 * recomposition can rerun just that button with the same inputs.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;
import com.belroro.widget.compose.widget.buttons.ButtonOutlinedKt;

/**
 * Restart block for OutlinedButton. It keeps the original arguments and calls OutlinedButton again
 * with them when asked to recompose.
 */
public final class ComposableBlockFunction implements Function2
{
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final PaddingValues colors;
    public final TextStyle shape;
    public final float elevation;
    /**
     * Per-parameter change bits from the original caller, reused on every replay.
     */
    public final int changed;
    public final int defaultFlags;
    
    public ComposableBlockFunction(final String text, final Function0 onClick, final Modifier modifier, final boolean enabled, final PaddingValues colors, final TextStyle shape, final float elevation, final int changed, final int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // Setting bit 0x1 turns on the bit that composables pass to shouldExecute as its second
        // argument, which asks the replayed body to run.
        final int updatedFlags = ResultUtils.updateChangedFlags(this.changed | 0x1);
        ButtonOutlinedKt.OutlinedButton(this.text, this.onClick, this.modifier, this.enabled, this.colors, this.shape, this.elevation, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
