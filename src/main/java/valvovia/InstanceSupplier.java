/*
 * A Guava Supplier that returns the value it was built with on every get, and compares and hashes
 * by that value.
 */
package valvovia;

import com.google.common.base.Objects;
import com.google.common.base.Supplier;

import java.io.Serializable;

public final class InstanceSupplier implements Supplier, Serializable {
    public final Object value;

    public InstanceSupplier(Object value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            InstanceSupplier instanceSupplier = (InstanceSupplier) obj;
            if (Objects.equal(this.value, instanceSupplier.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Guava's varargs hashCode wraps the value in a one-element array, giving 31 plus the
        // value's hash: 31 for null, 38 for a value hashing to 7.
        return Objects.hashCode(this.value);
    }

    @Override // java.lang.Object
    public String toString() {
        return "Suppliers.ofInstance(" + this.value + ")";
    }
}
