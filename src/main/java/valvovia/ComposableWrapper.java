/*
 * Function2 that Compose calls with a Composer and an Integer to re-run one of three composables
 * with the stored content, modifier and flags. The String constructor always builds variant 2,
 * which renders WatchingContent.StyledTitle. The Function1 constructor takes its variant: 0
 * renders DialogButtons.ActionColumn and 1 renders EmptyStateView.ActionList. content is typed
 * Object so that one field serves both constructors.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableWrapper implements Function2 {
    public final int variant;
    /**
     * Holds a Function1 for variants 0 and 1 and a String for the default branch; the casts in
     * invoke rely on that pairing.
     */
    public final Object content;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableWrapper(Modifier combinable, String str, int i, int i2) {
        this.variant = 2;
        this.modifier = combinable;
        this.content = str;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Function1 function1 = (Function1) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 1 is ORed into the stored changed flags before
                // ResultUtils.updateChangedFlags; the incoming Integer is only null-checked.
                int flags = ResultUtils.updateChangedFlags(this.changedFlags | 1);
                DialogButtons.ActionColumn(function1, this.modifier, composer, flags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = (Function1) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ResultUtils.updateChangedFlags(this.changedFlags | 1);
                EmptyStateView.ActionList(function12, this.modifier, composer2, flags2, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                String str = (String) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = ResultUtils.updateChangedFlags(this.changedFlags | 1);
                WatchingContent.StyledTitle(this.modifier, str, composer3, flags3, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    public ComposableWrapper(Function1 function1, Modifier combinable, int i, int i2, int i3) {
        // Must be 0 or 1, because any other value reaches the default branch, which casts the
        // Function1 content to String and fails.
        this.variant = i3;
        this.content = function1;
        this.modifier = combinable;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
