/*
 * Wraps a primitive boolean as an EvalContext value. It can be compared, hashed, turned into a
 * String, Boolean or Double, copied, and asked to run one method, toString.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements EvalContext {
    public final boolean value;

    /**
     * A null Boolean is stored as false, so the wrapped value is always a plain true or false.
     */
    public BooleanValue(Boolean bool) {
        if (bool == null) {
            this.value = false;
        } else {
            this.value = bool.booleanValue();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanValue)) {
            return false;
        }
        return this.value == ((BooleanValue) obj).value;
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final Iterator keyIterator() {
        // Always returns null; a boolean value has no keys to list.
        return null;
    }

    @Override
    public final String stringValue() {
        return Boolean.toString(this.value);
    }

    @Override
    public final Boolean booleanValue() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public final Double doubleValue() {
        // Maps true to 1.0 and false to 0.0.
        return Double.valueOf(true != this.value ? 0.0d : 1.0d);
    }

    @Override
    public final EvalContext callMethod(String name, ValueBag valueBag, ArrayList args) {
        if ("toString".equals(name)) {
            return new StringValue(Boolean.toString(this.value));
        }
        throw new IllegalArgumentException(Boolean.toString(this.value) + "." + name + " is not a function.");
    }

    @Override
    public final EvalContext copy() {
        return new BooleanValue(Boolean.valueOf(this.value));
    }
}
