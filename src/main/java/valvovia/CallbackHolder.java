/*
 * Holds one two-argument Kotlin function, which is set once when the holder is constructed.
 */
package valvovia;

import kotlin.jvm.functions.Function2;

public final class CallbackHolder {
    public final Function2 callback;

    public CallbackHolder(Function2 function2) {
        this.callback = function2;
    }
}
