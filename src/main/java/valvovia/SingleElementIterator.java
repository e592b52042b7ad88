package valvovia;

/**
 * Iterator that returns a single element.
 */
public final class SingleElementIterator extends ReadOnlyIterator {
    public final Object value;
        
    public boolean consumed;

    /**
     * Constructs a SingleElementIterator instance from the given value.
     *
     * @param value The value to return from the iterator.
     */
    public SingleElementIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        // Returns value exactly once. A second call goes to ThrowHelper.throwNoSuchElement, and null
        // comes back only if that helper returns.
        if (!consumed) {
            consumed = true;
            return value;
        } else {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
    }
}
