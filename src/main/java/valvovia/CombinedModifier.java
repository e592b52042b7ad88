/*
 * Pairs two Combinables so that queries and folds visit the outer one before the inner one.
 */
package valvovia;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two Combinables joined by Combinable.plus: the outer one first, then the inner one.
 */
public final class CombinedModifier implements Combinable {
    public final Combinable outer;
    public final Combinable inner;

    public CombinedModifier(Combinable outer, Combinable inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public boolean any(Function1 function1) {
        // Short-circuits: inner is asked only when outer finds no match.
        return this.outer.any(function1) || this.inner.any(function1);
    }

    @Override
    public Object fold(Object obj, Function2 function2) {
        // Outer's result seeds inner's fold, so collecting into a list gives outer's elements and
        // then inner's.
        return this.inner.fold(this.outer.fold(obj, function2), function2);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof CombinedModifier) && this.outer.equals(((CombinedModifier) obj).outer) && this.inner.equals(((CombinedModifier) obj).inner);
    }

    @Override
    public int hashCode() {
        // Order matters here: inner hash 2 and outer hash 5 give 67, while swapped they give 157.
        return (this.inner.hashCode() * 31) + this.outer.hashCode();
    }
}
