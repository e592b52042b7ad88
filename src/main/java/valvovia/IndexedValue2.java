/*
 * Immutable pair of an int index and an arbitrary value.
 */
package valvovia;

public final class IndexedValue2 {
    public final Object value;
    public final int index;

    /**
     * The index comes first in the parameters even though the value field is declared first.
     */
    public IndexedValue2(int index, Object value) {
        this.value = value;
        this.index = index;
    }
}
