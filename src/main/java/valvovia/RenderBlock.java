/*
 * Compose restart lambda that calls WatchingContent.ItemList again with the ten values captured at
 * construction. It takes the Composer from its first argument. The Integer argument is unboxed but
 * its value is not passed on. The captured changed flag goes through
 * ResultUtils.updateChangedFlags with its lowest bit set, and extra is passed unchanged as the
 * last argument.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class RenderBlock implements Function2 {

    public final Iterable items;
    public final Modifier state;
    public final ListConfig config;
    public final HorizontalBias context;
    public final int width;
    public final Function1 callback;
    public final boolean animated;
    public final CachedSupplier scope;
    public final int flags;
    public final int extra;

    public RenderBlock(Iterable iterable, Modifier modifier2ComposeState, ListConfig listConfig, HorizontalBias contextResolver, int width, Function1 lifecycleCallback, boolean blockBackPressEnabled, CachedSupplier containerResources, int changedFlag, int defaultValFlag) {
        this.items = iterable;
        this.state = modifier2ComposeState;
        this.config = listConfig;
        this.context = contextResolver;
        this.width = width;
        this.callback = lifecycleCallback;
        this.animated = blockBackPressEnabled;
        this.scope = containerResources;
        this.flags = changedFlag;
        this.extra = defaultValFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composeComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments must follow ItemList's parameter order exactly. For example, flags = 4 is
        // passed as updateChangedFlags(5).
        WatchingContent.ItemList(this.items, this.state, this.config, this.context, this.width, this.callback, this.animated, this.scope, composeComposer, ResultUtils.updateChangedFlags(this.flags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
