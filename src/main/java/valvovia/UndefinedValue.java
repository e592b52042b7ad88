/*
 * Represents an undefined value in an evaluator. It converts to false and to NaN, has no iterator,
 * and throws on any function call. All instances are equal and share one hash code, so they act as
 * a single value.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements EvalContext {

    @Override
    public String getTypeName() {
        return "undefined";
    }

    @Override
    public Iterator getIterator() {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public Boolean toBoolean() {
        return false;
    }

    @Override
    public Double toNumber() {
        return Double.NaN;
    }

    @Override
    public EvalContext toPrimitive() {
        return UNDEFINED;
    }

    @Override
    public EvalContext callFunction(String name, ValueBag context, ArrayList args) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        return (other instanceof UndefinedValue);
    }

    @Override
    public int hashCode() {
        return UndefinedValue.class.hashCode();
    }
}
