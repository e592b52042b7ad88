/*
 * Composable content lambda that re-invokes one of three content functions of
 * WatchingEpisodeScreenKt with arguments captured at construction. invoke receives the composer
 * and an Integer, which it unboxes but does not use. kind selects DefaultContent for 0,
 * CompactContent for 1, and HeaderContent for any other value.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda2 implements Function2 {
    public final int kind;
    public final int index;
    public final Modifier state;
    public final WatchingScreenState slot;
    public final Function1 onAction;
    public final int flags;
    public final Function1 content;

    /**
     * The next-to-last argument is stored as flags and the last as kind, so argument order matters
     * when creating one.
     */
    public ComposableLambda2(Modifier combinable, int corners, Function1 function1, WatchingScreenState itemKey, Function1 function12, int i, int i2) {
        this.kind = i2;
        this.state = combinable;
        this.index = corners;
        this.content = function1;
        this.slot = itemKey;
        this.onAction = function12;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags, so flags 6 become
                // 7. Every branch repeats this step before calling its content function.
                int p = ResultUtils.updateChangedFlags(this.flags | 1);
                WatchingEpisodeScreenKt.DefaultContent(this.state, this.index, this.content, this.slot, this.onAction, composer, p);
                break;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                int p2 = ResultUtils.updateChangedFlags(this.flags | 1);
                WatchingEpisodeScreenKt.CompactContent(this.state, this.index, this.content, this.slot, this.onAction, composer2, p2);
                break;
            default:
                ComposeContext composer3 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                int p3 = ResultUtils.updateChangedFlags(this.flags | 1);
                WatchingEpisodeScreenKt.HeaderContent(this.state, this.index, this.content, this.slot, this.onAction, composer3, p3);
                break;
        }
        return Unit.INSTANCE;
    }
}
