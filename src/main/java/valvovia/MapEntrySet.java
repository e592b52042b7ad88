/*
 * A Set of map entries that holds nothing itself: size, clear, add and remove go to the
 * SortedArrayMap, and membership is judged by looking up the entry's key there. Both iterators
 * read the map's entryList by index and its overflow maps through iterators made on first use, so
 * each step sees the map as it is then.
 */
package valvovia;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry set view of a SortedArrayMap: the array entries in key order, then the overflow
 * entries (kind 0), or the same entries in descending order (kind 1). Changes write through to
 * the map.
 */
public final class MapEntrySet extends AbstractSet {
    public final SortedArrayMap map;
    public final int kind;

    public MapEntrySet(SortedArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        return this.kind == 0 ? new AscendingIterator() : new DescendingIterator();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object obj) {
        // An argument that is not a Map.Entry throws ClassCastException rather than returning
        // false.
        Map.Entry entry = (Map.Entry) obj;
        Object existing = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // The entry counts as present only when the map holds an equal value under its key; the
        // same key with another value is not contained.
        return existing == value || (existing != null && existing.equals(value));
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            return false;
        }
        // Reached when the key is absent or maps to a different value; put then replaces any other
        // value under that key.
        this.map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (!contains(entry)) {
            return false;
        }
        // Removes by key only after contains has matched the value, so an entry with a stale value
        // leaves the map unchanged.
        this.map.remove(entry.getKey());
        return true;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    /** Array entries first, then the overflow map's entries; remove() writes through. */
    private final class AscendingIterator implements Iterator {
        /**
         * Index into entryList of the last entry returned: -1 before the first next, and past the
         * list's end once next has moved on to the overflow entries.
         */
        private int pos = -1;
        private boolean nextCalledBeforeRemove;
        private Iterator overflowIterator;

        private Iterator overflow() {
            if (this.overflowIterator == null) {
                this.overflowIterator = map.overflowEntries.entrySet().iterator();
            }
            return this.overflowIterator;
        }

        @Override
        public boolean hasNext() {
            // The isEmpty check comes first, so no overflow iterator is created while there are no
            // overflow entries.
            return this.pos + 1 < map.entryList.size() || (!map.overflowEntries.isEmpty() && overflow().hasNext());
        }

        @Override
        public Object next() {
            this.nextCalledBeforeRemove = true;
            if (++this.pos < map.entryList.size()) {
                return map.entryList.get(this.pos);
            }
            return overflow().next();
        }

        @Override
        public void remove() {
            if (!this.nextCalledBeforeRemove) {
                throw new IllegalStateException("remove() was called before next()");
            }
            this.nextCalledBeforeRemove = false;
            map.checkMutable();
            if (this.pos < map.entryList.size()) {
                // pos is stepped back after the removal so that the following next reads the same
                // index again.
                map.removeArrayEntryAt(this.pos--);
            } else {
                overflow().remove();
            }
        }
    }

    /** The overflow entries from the highest key down, then the array entries from the end. */
    private final class DescendingIterator implements Iterator {
        /**
         * Starts one past the last array index, and next decrements before reading, so with 3
         * array entries it reads 2, 1 and 0 after every overflow entry; this iterator has no
         * remove, so Iterator's default remove throws UnsupportedOperationException.
         */
        private int pos = map.entryList.size();
        private Iterator overflowIterator;

        private Iterator overflow() {
            if (this.overflowIterator == null) {
                this.overflowIterator = map.overflowEntriesDescending.entrySet().iterator();
            }
            return this.overflowIterator;
        }

        @Override
        public boolean hasNext() {
            return (this.pos > 0 && this.pos <= map.entryList.size()) || overflow().hasNext();
        }

        @Override
        public Object next() {
            if (overflow().hasNext()) {
                return overflow().next();
            }
            if (this.pos <= 0) {
                throw new NoSuchElementException();
            }
            return map.entryList.get(--this.pos);
        }
    }
}
