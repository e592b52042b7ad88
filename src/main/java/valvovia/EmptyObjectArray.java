package valvovia;

public final class EmptyObjectArray extends AbstractIndexedListIterator {
    public final Object[] elements;

    public static final EmptyObjectArray EMPTY = new EmptyObjectArray(new Object[]{});

    /**
     * Keeps the given array itself rather than a copy, so later changes to it show through
     * getElement.
     */
    public EmptyObjectArray(Object[] array) {
        super(array.length, 0);
        this.elements = array;
    }

    @Override
    public final Object getElement(int index) {
        return this.elements[index];
    }
}
