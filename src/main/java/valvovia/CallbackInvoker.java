/*
 * Zero-argument function that passes a fixed argument to a one-argument callback and returns Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final CallbackArgument argument;

    public CallbackInvoker(Function1 callback, CallbackArgument argument, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every mode value, 0 or any other, makes the same single call to callback with argument.
        switch (this.mode) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
