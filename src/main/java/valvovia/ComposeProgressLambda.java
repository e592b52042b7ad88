/*
 * Reruns VerticalProgress with the progress, modifier, colors, stroke width and flags captured at
 * construction, taking only the composer from the caller, and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.belroro.widget.compose.widget.VerticalProgressKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeProgressLambda implements Function2 {
    public final long color;
    public final float progress;
    public final Modifier modifier;
    public final int flags;
    public final int changed;
    public final long trackColor;
    public final float strokeWidth;

    public ComposeProgressLambda(final float progress, final Modifier modifier, final long color, final long trackColor, final float strokeWidth, final int changed, final int flags) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.strokeWidth = strokeWidth;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument is checked but never read, so a null there throws
        // NullPointerException.
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is set on the captured changed mask before ResultUtils.updateChangedFlags, so
        // changed 4 goes in as 5; flags is passed on unaltered as the last argument.
        final int updateChangedFlags = ResultUtils.updateChangedFlags(this.changed | 0x1);
        VerticalProgressKt.VerticalProgress(this.progress, this.modifier, this.color, this.trackColor, this.strokeWidth, composer, updateChangedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
