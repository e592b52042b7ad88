/*
 * Adapts a source and a callback into a no-argument Kotlin function: each invoke reads the
 * source's current value, wraps it in a ValueWrapper, hands it to the callback and returns Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CaseInvoker implements Function0 {
    /**
     * Only picks the switch branch; any int is accepted, and values other than 0, 1 and 2 take the
     * default.
     */
    public final int variant;
    public final Function1 callback;
    /**
     * Read on every invoke rather than at construction, so later changes to its value are seen.
     */
    public final CaseSource source;

    public CaseInvoker(Function1 callback, CaseSource source, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.source = source;
    }

    // Every variant forwards the wrapped source value to the callback.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(new ValueWrapper(this.source.getValue()));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(new ValueWrapper(this.source.getValue()));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(new ValueWrapper(this.source.getValue()));
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new ValueWrapper(this.source.getValue()));
                return Unit.INSTANCE;
        }
    }
}
