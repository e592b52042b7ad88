/*
 * Immutable holder for two Function1 instances, first and second, with no behaviour of its own.
 */
package valvovia;

import kotlin.jvm.functions.Function1;

public final class FunctionPair {
    public final Function1 first;
    public final Function1 second;

    public FunctionPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
