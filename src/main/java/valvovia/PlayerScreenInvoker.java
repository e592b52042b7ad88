/*
 * A two-argument function that re-invokes the SearchResultsList composable with every argument
 * captured at construction. Its first call argument is cast to wo6 and passed through, and its
 * second is ignored. flags and mode go through updateChangedFlags before the call, and count is
 * passed unchanged, in the order SearchResultsList takes them.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenInvoker implements Function2 {
    public final GridSlotState scope;
    public final Modifier repository;
    public final ActionOwner provider;
    public final SizeModifier timeline;
    public final ArrangementSpec options;
    public final GridArrangement factory;
    public final Animator3 listener;
    public final boolean enabled;
    public final cp sink;
    public final Function1 callback;
    public final int flags;
    public final int mode;
    public final int count;

    public PlayerScreenInvoker(GridSlotState scope, Modifier repository, ActionOwner provider, SizeModifier timeline, ArrangementSpec options, GridArrangement factory, Animator3 listener, boolean enabled, cp sink, Function1 callback, int flags, int i2, int i3) {
        this.scope = scope;
        this.repository = repository;
        this.provider = provider;
        this.timeline = timeline;
        this.options = options;
        this.factory = factory;
        this.listener = listener;
        this.enabled = enabled;
        this.sink = sink;
        this.callback = callback;
        this.flags = flags;
        this.mode = i2;
        this.count = i3;
    }

    @Override
    public final Object invoke(Object invoke, Object v) {
        // Sets the lowest bit of the stored flags before updating them, which in the Compose
        // restart pattern marks the call as forced; mode is updated without that bit.
        int $changed = ResultUtils.updateChangedFlags(this.flags | 1);
        int $force = ResultUtils.updateChangedFlags(this.mode);
        ComposeScreens4.SearchResultsList(this.scope, this.repository, this.provider, this.timeline, this.options, this.factory, this.listener, this.enabled, this.sink, this.callback, (wo6) invoke, $changed, $force, this.count);
        return Unit.INSTANCE;
    }
}
