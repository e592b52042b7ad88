package valvovia;

/**
 * Yields value, even null, exactly once. A second next() reaches throwNoSuchElement.
 */
public final class SingleValueIterator2 extends IteratorBase {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator2(Object value) {
        super(1);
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
