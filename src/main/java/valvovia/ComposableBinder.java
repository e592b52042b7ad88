/*
 * Function2 that Compose invokes with a Composer and a change-flag Integer to re-run a button
 * composable with the stored text, click handler, modifier, enabled state and flags. Variant 0
 * calls TextButtons.TextButton; any other value calls EmptyStateView.ActionButton.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableBinder implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableBinder(String str, Function0 function0, Modifier combinable, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.text = str;
        this.onClick = function0;
        this.modifier = combinable;
        this.enabled = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Integer argument is only null-checked by the getClass call below, and its
                // value is ignored.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored changedFlags get bit 1 set before passing through updateChangedFlags,
                // while defaultFlags pass through unchanged.
                TextButtons.TextButton(ResultUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags, this.text, this.onClick, composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                EmptyStateView.ActionButton(ResultUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags, this.text, this.onClick, composer2, this.modifier, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
