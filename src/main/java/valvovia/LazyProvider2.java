/*
 * Resolves to a value computed once by the given block, whatever record is passed.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class LazyProvider2 implements ValueResolver {

    public final SynchronizedLazy lazyValue;

    public LazyProvider2(Function0 block) {
        this.lazyValue = LazyFactory2.lazyOf(block);
    }

    @Override
    public final Object resolve(ImmutableTagMap record) {
        // The record is ignored; repeated calls return the cached value.
        return this.lazyValue.getValue();
    }
}
