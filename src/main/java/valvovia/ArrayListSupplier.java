/*
 * Serializable Guava supplier whose get returns a new empty ArrayList, initial capacity 2, on
 * every call.
 */
package valvovia;

import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Supplier, Serializable {
    @Override
    public final Object get() {
        return new ArrayList(2);
    }
}
