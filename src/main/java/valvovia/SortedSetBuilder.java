/*
 * Collects elements in the inherited array and turns them into an immutable set ordered by natural
 * comparison, removing duplicates in place. After build, the builder's size equals the number of
 * distinct elements and its array is flagged as shared.
 */
package valvovia;

import java.util.Arrays;

public final class SortedSetBuilder extends ImmutableListBuilder {
    @Override
    public final ElementBuilder add(Object element) {
        super.addElement(element);
        return this;
    }

    @Override
    public final ImmutableListBuilder addElement(Object element) {
        super.addElement(element);
        return this;
    }

    /**
     * Sorts the used slots, moves distinct elements to the front and wraps them. For example, [3,
     * 1, 3, 2] sorts to [1, 2, 3, 3], compacts to three distinct elements, and the last slot is
     * nulled.
     */
    public final ImmutableSortedSetImpl build() {
        Object[] objArr = this.elements;
        int size = this.size;
        NaturalComparator comparator = NaturalComparator.INSTANCE;
        ImmutableSortedSetImpl immutableSortedSetImpl;
        if (size == 0) {
            immutableSortedSetImpl = SortedSetFactory.emptyOf(comparator);
        } else {
            ArrayChecks.checkElementsNotNull(size, objArr);
            Arrays.sort(objArr, 0, size, comparator);
            // move the distinct elements to the front of the sorted array
            int unique = 1;
            for (int index = 1; index < size; index++) {
                Object element = objArr[index];
                // Comparing only with the last kept element works because sorting has already put
                // equal elements next to each other.
                if (comparator.compare(element, objArr[unique - 1]) != 0) {
                    objArr[unique] = element;
                    unique++;
                }
            }
            // Clears the slots after the distinct run so leftover duplicate references are not
            // kept in the array.
            Arrays.fill(objArr, unique, size, null);
            // Copies to an exact-size array only when fewer than half the slots are used: 3
            // distinct elements in a length-10 array are copied, while 6 in 10 keep the array as
            // is.
            Object[] trimmed = unique < objArr.length / 2 ? Arrays.copyOf(objArr, unique) : objArr;
            immutableSortedSetImpl = new ImmutableSortedSetImpl(ListFactory.fromArray(unique, trimmed), comparator);
        }
        this.size = immutableSortedSetImpl.elementList.size();
        this.shared = true;
        return immutableSortedSetImpl;
    }

    @Override
    public final ImmutableListBuilder addAll(Iterable iterable) {
        throw null;
    }

    @Override
    public final ImmutableSetBase buildSet() {
        throw null;
    }

    public SortedSetBuilder(int capacity) {
        super(capacity);
    }
}
