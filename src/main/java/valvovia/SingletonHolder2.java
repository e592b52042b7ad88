/*
 * A Guava Supplier with one shared INSTANCE; get returns the value held by the InstanceSupplier
 * that each holder builds around a new SupplierValue.
 */
package valvovia;

import com.google.common.base.Supplier;

public final class SingletonHolder2 implements Supplier {

    public final InstanceSupplier supplier = new InstanceSupplier(new SupplierValue());

    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();

    public SingletonHolder2() {
    }

    @Override
    public final Object get() {
        return (SupplierValue) this.supplier.value;
    }
}
