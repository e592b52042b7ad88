/*
 * Iterates over exactly one element, which may be null. Once it is returned, hasNext() is false
 * and next() calls ThrowHelper.throwNoSuchElement.
 */
package valvovia;

public final class SingleValueIterator2 extends ReadOnlyIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator2(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (!consumed) {
            consumed = true;
            return value;
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }
}
