/*
 * Guava Supplier singleton whose get returns the value field of an InstanceSupplier built around a
 * new ProviderValue, cast to ProviderValue.
 */
package valvovia;

import com.google.common.base.Supplier;

public final class ProviderHolder2 implements Supplier {
    public static final ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final InstanceSupplier lazyValue;

    public ProviderHolder2() {
        ProviderValue providerValue = new ProviderValue();
        lazyValue = new InstanceSupplier(providerValue);
    }

    @Override
    public final Object get() {
        return (ProviderValue) lazyValue.value;
    }
}
