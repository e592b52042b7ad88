/*
 * Captures the eight arguments of one primary play-icon button call as fields so the Compose
 * runtime can replay it. The runtime invokes it with a Composer and a changed int. The incoming
 * changed int is only null-checked through getClass. In its place the captured count is passed
 * with bit 0 set, after ResultUtils.updateChangedFlags.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.belroro.widget.compose.widget.buttons.ButtonPlayIconPrimaryKt;

/**
 * Calls PrimaryPlayIconButton again with the captured arguments when invoked with a composer.
 */
public final class ComposeCallWrapper implements Function2 {
    public final String label;
    public final Function0 onAction;
    public final boolean enabled;
    public final Modifier style;
    public final float weight;
    public final int color;
    public final int count;
    public final int flags;

    public ComposeCallWrapper(String label, Function0 onAction, boolean enabled, Modifier style, float weight, int color, int count, int flags) {
        this.label = label;
        this.onAction = onAction;
        this.enabled = enabled;
        this.style = style;
        this.weight = weight;
        this.color = color;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The captured count is used rather than the incoming value; for example, 6 | 1 = 7 before
        // updateChangedFlags. flags is passed through unchanged as the final argument.
        int changed = ResultUtils.updateChangedFlags(this.count | 1);
        ButtonPlayIconPrimaryKt.PrimaryPlayIconButton(this.label, this.onAction, this.enabled, this.style, this.weight, this.color, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
