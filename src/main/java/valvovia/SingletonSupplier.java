/*
 * Guava Supplier whose shared INSTANCE wraps one FlagValues, created at construction, in an
 * InstanceSupplier; get returns that holder's value cast to FlagValues.
 */
package valvovia;

import com.google.common.base.Supplier;

public final class SingletonSupplier implements Supplier {

    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final InstanceSupplier lazyHolder;

    public SingletonSupplier() {
        FlagValues flagValues = new FlagValues();
        lazyHolder = new InstanceSupplier(flagValues);
    }

    @Override
    public final Object get() {
        return (FlagValues) this.lazyHolder.value;
    }
}
