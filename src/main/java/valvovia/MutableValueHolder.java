/*
 * A plain mutable box: getValue returns the last value setValue stored, null initially.
 */
package valvovia;

public final class MutableValueHolder implements MutableValue {
    public Object value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object obj) {
        this.value = obj;
    }
}
