/*
 * Serializable holder of one object. Two holders are equal when Objects.equals holds for their
 * instances, and toString wraps the instance's text in Suppliers.ofInstance(...).
 */
package valvovia;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier2 implements Serializable {
    public final Object instance;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier2) {
            return java.util.Objects.equals(this.instance, ((InstanceSupplier2) obj).instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode gives 31 plus the instance's hash, or 31 when the instance is null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        return StringFormatter.format("Suppliers.ofInstance(", this.instance.toString(), ")");
    }

    public InstanceSupplier2(Object instance) {
        this.instance = instance;
    }
}
