/*
 * Wraps a one-argument callback and a stored boolean so that a no-argument invoke sends the
 * opposite of that boolean to the callback. All four branches of invoke do the same work, so kind
 * only chooses which branch runs.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final boolean value;

    /**
     * The boolean is captured when the object is built, so each invoke sends the negation of that
     * captured value. For example, a stored true sends false every time.
     */
    public BooleanCallback(Function1 function1, boolean z, int i) {
        this.kind = i;
        this.callback = function1;
        this.value = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean current = Boolean.valueOf(this.value);
                this.callback.invoke(Boolean.valueOf(!current.booleanValue()));
                return Unit.INSTANCE;
            case 1:
                Boolean visible = Boolean.valueOf(this.value);
                this.callback.invoke(Boolean.valueOf(!visible.booleanValue()));
                return Unit.INSTANCE;
            case 2:
                Boolean isPinTransient = Boolean.valueOf(this.value);
                this.callback.invoke(Boolean.valueOf(!isPinTransient.booleanValue()));
                return Unit.INSTANCE;
            default:
                Boolean flag = Boolean.valueOf(this.value);
                this.callback.invoke(Boolean.valueOf(!flag.booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
