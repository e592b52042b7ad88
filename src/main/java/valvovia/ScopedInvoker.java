/*
 * Compose restart lambda that calls CollectionScreenContent again with the screen state, action
 * callback and modifier captured at construction. It uses the Composer passed as its first
 * argument. The changed flags are always updateChangedFlags(1) and the last argument is always 0,
 * so no captured int affects the call. The Integer argument must be an Integer because it is
 * unboxed, but its value is not used in any branch.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import com.belroro.compose.video.collection.CollectionScreenState;
import com.belroro.compose.video.collection.composables.CollectionScreenContentKt;

public final class ScopedInvoker implements Function2 {
    public final CollectionScreenState state;
    public final Function1 callback;
    public final Modifier scope;
    /**
     * Set from the last constructor argument. It is read only by the switch in invoke.
     */
    public final int kind;

    public ScopedInvoker(CollectionScreenState collectionScreenState, Function1 onAction, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.state = collectionScreenState;
        this.callback = onAction;
        this.scope = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three branches make the same CollectionScreenContent call, so kind does not change the
        // outcome.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Argument order must match CollectionScreenContent: state, callback, modifier,
                // composer, changed flags, then 0.
                CollectionScreenContentKt.CollectionScreenContent(this.state, this.callback, this.scope, composer, ResultUtils.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionScreenContentKt.CollectionScreenContent(this.state, this.callback, this.scope, composer, ResultUtils.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionScreenContentKt.CollectionScreenContent(this.state, this.callback, this.scope, composer, ResultUtils.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
