/*
 * Indexed iterator over an object array; the base gets the length and start position 0, and each
 * element is read straight from the array.
 */
package valvovia;

public final class ObjectArrayIterator extends AbstractIndexedListIterator {
    public final Object[] elements;

    /**
     * Shared iterator over an empty array.
     */
    public static final ObjectArrayIterator EMPTY = new ObjectArrayIterator(new Object[]{});

    public ObjectArrayIterator(Object[] array) {
        super(array.length, 0);
        this.elements = array;
    }

    @Override
    public final Object getElement(int index) {
        return this.elements[index];
    }
}
