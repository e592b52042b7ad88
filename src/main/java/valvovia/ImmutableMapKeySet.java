/*
 * Presents a map's keys as an immutable set. Iteration, list view and array copying all go through
 * the key list given to the constructor. Membership is checked against the map itself, and size is
 * read from the map.
 */
package valvovia;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSetBase {
    public final transient ImmutableMapBase map;

    public ImmutableMapKeySet(ImmutableMapBase map, ArrayRangeList keyList) {
        this.map = map;
        this.entries = keyList;
    }

    public final transient ArrayRangeList entries;

    @Override
    public final ImmutableCollectionBase asList() {
        return entries;
    }

    @Override
    public final ImmutableListIterator listIterator() {
        return entries.listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return entries.listIterator(0); //same as listIterator
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present only if the map returns a non-null value for it.
        return map.get(object) != null;
    }

    @Override
    public final int copyIntoArray(Object[] destinations) {
        return entries.copyIntoArray(destinations);
    }

    @Override
    public final int size() {
        // The size comes from the map, not from the key list, so the two must describe the same
        // keys.
        return map.size;
    }

}
