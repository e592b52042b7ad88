package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart entry that forwards enabled, changed and defaults to ObserveLifecycle.
 */
public final class ScreenRenderer implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ScreenRenderer(boolean z, int i, int i2) {
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        wo6 composer = (wo6) obj;
        ((Integer) obj2).getClass();
        // changed | 1 always sets the lowest bit before forwarding.
        ComposeHelpers2.ObserveLifecycle(wga.p(this.changed | 1), this.defaults, composer, this.enabled);
        return Unit.a;
    }
}
