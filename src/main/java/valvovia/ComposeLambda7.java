/*
 * Turns a stored set of arguments into a two-argument Compose callback that calls one of two
 * composables again with the Composer it is given. The variant chosen at construction picks the
 * target and fixes how the four stored objects are cast, so callers must pass them in the order
 * that branch expects.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda7 implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Change flags captured at construction; invoke sets bit 0 and passes the result through
     * ComposeFlags.updateChanged before forwarding.
     */
    public final int changed;

    public ComposeLambda7(Object first, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int variant = this.variant;
        int changed = this.changed;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        switch (variant) {
            case 0: {
                // Variant 0 expects first as a Boolean, third as a LifecycleOwner and fourth as a
                // Function1, while second is forwarded uncast.
                Boolean enabled = (Boolean) first;
                LifecycleOwner owner = (LifecycleOwner) third;
                Function1 callback = (Function1) fourth;
                Composer composerArg = (Composer) composer;
                ((Integer) flags).getClass();
                int updated = ComposeFlags.updateChanged(changed | 1);
                LifecycleScreens.ToggleObserver(enabled, this.second, owner, callback, composerArg, updated);
                return Unit.INSTANCE;
            }
            default: {
                // Any variant other than 0 treats first as the object whose RenderPromoEditors is
                // called, with the other three slots as its arguments.
                ShowcaseLineItemEditors editors = (ShowcaseLineItemEditors) first;
                LineType lineType = (LineType) this.second;
                AnalyticsLineContext lineContext = (AnalyticsLineContext) third;
                Modifier combinable = (Modifier) fourth;
                Composer composerArg = (Composer) composer;
                ((Integer) flags).getClass();
                editors.RenderPromoEditors(lineType, lineContext, combinable, composerArg, ComposeFlags.updateChanged(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
