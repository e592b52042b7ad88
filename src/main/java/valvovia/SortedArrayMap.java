/*
 * Implements a map that keeps up to 16 entries in a list sorted by Comparable key and spills the
 * rest into a TreeMap overflow. Every overflow key is larger than every list key. Lookups
 * binary-search the list first and then consult the overflow. An insert into a full list moves its
 * largest entry into the overflow. Removing from the list refills it with the smallest overflow
 * entry. Storage starts as shared empty collections and is replaced on the first write; every
 * mutator first calls checkMutable, which rejects changes once isImmutable is set.
 */
package valvovia;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SortedArrayMap extends AbstractMap {
    public static final int MAX_ARRAY_SIZE = 0;
    /**
     * Sorted by key and never longer than 16 entries.
     */
    public List entryList;
    /**
     * Created lazily by entrySet; volatile, so a reference written by one thread is visible to
     * others.
     */
    public volatile MapEntrySet entrySetCache;
    public boolean isImmutable;
    /**
     * Holds the keys beyond the list: a TreeMap after the first overflow write, before that the
     * shared empty map.
     */
    public Map overflowEntries;
    /**
     * A descending view of the overflow TreeMap, replaced together with overflowEntries.
     */
    public Map overflowEntriesDescending;

    /**
     * The list and both overflow fields start as shared empty collections, and isImmutable stays
     * false; the first put swaps in an ArrayList, and the first overflow write swaps in a TreeMap.
     */
    public static SortedArrayMap newImmutableMap() {
        SortedArrayMap sortedArrayMap = new SortedArrayMap();
        sortedArrayMap.entryList = Collections.EMPTY_LIST;
        Map map = Collections.EMPTY_MAP;
        sortedArrayMap.overflowEntries = map;
        sortedArrayMap.overflowEntriesDescending = map;
        return sortedArrayMap;
    }

    // Returns the index of the key, or -(insertion point + 1) when it is absent.
    public final int binarySearchInArray(Comparable comparable) {
        // The last entry is checked first, so ascending inserts cost one comparison. Example: keys
        // [2,5,9] and search key 12 return -(2+2) = -4, which is insertion point 3.
        int size = this.entryList.size() - 1;
        if (size >= 0) {
            int cmp = comparable.compareTo(((ArrayMapEntry) this.entryList.get(size)).getComparableKey());
            if (cmp > 0) {
                return -(size + 2);
            }
            if (cmp == 0) {
                return size;
            }
        }
        int i = 0;
        // Example: keys [2,5,9] and key 4. Mid 1 holds 5, so the search goes left; mid 0 holds 2,
        // so it goes right. The loop ends at i=1 and returns -2.
        while (i <= size) {
            int i2 = (i + size) / 2;
            int cmp2 = comparable.compareTo(((ArrayMapEntry) this.entryList.get(i2)).getComparableKey());
            if (cmp2 < 0) {
                size = i2 - 1;
            } else {
                if (cmp2 <= 0) {
                    return i2;
                }
                i = i2 + 1;
            }
        }
        return -(i + 1);
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            ThrowHelper.throwUnsupported();
        }
    }

    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int index = binarySearchInArray(comparable);
        // An existing list key has its value replaced in place, and the old value is returned.
        if (index >= 0) {
            return ((ArrayMapEntry) this.entryList.get(index)).setValue(obj);
        }
        checkMutable();
        // The shared empty list is replaced by an ArrayList of capacity 16 on the first insert.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(16);
        }
        int i = -(index + 1);
        // An insertion point of 16 means the key sorts after a full list, so it is put into the
        // overflow, where it may replace an existing entry and return that entry's value.
        if (i >= 16) {
            return getOverflowEntriesMutable().put(comparable, obj);
        }
        // A full list hands its largest entry to the overflow before inserting, which keeps 16
        // entries and preserves the ordering across both parts.
        if (this.entryList.size() == 16) {
            ArrayMapEntry lastEntry = (ArrayMapEntry) this.entryList.remove(15);
            getOverflowEntriesMutable().put(lastEntry.getComparableKey(), lastEntry.getValue());
        }
        this.entryList.add(i, new ArrayMapEntry(this, comparable, obj));
        return null;
    }

    public final void clear() {
        checkMutable();
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        // The overflow is cleared only when it is non-empty, so the shared empty map is not
        // touched.
        if (this.overflowEntries.isEmpty()) {
            return;
        }
        this.overflowEntries.clear();
    }

    public final boolean containsKey(Object obj) {
        // Keys must be Comparable; any other key type throws ClassCastException.
        Comparable comparable = (Comparable) obj;
        return binarySearchInArray(comparable) >= 0 || this.overflowEntries.containsKey(comparable);
    }

    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new MapEntrySet(this, 0);
        }
        return this.entrySetCache;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Non-SortedArrayMap maps fall back to AbstractMap's entry-by-entry comparison.
        if (!(obj instanceof SortedArrayMap)) {
            return super.equals(obj);
        }
        SortedArrayMap sortedArrayMap = (SortedArrayMap) obj;
        if (size() != sortedArrayMap.size()) {
            return false;
        }
        int size = this.entryList.size();
        // When the list lengths differ, positions don't line up, so the whole entry sets are
        // compared instead.
        if (size != sortedArrayMap.entryList.size()) {
            return entrySet().equals(sortedArrayMap.entrySet());
        }
        for (int i = 0; i < size; i++) {
            if (!getArrayEntryAt(i).equals(sortedArrayMap.getArrayEntryAt(i))) {
                return false;
            }
        }
        // With the list entries matched, the overflows are compared only when this map has one.
        return size != size() ? this.overflowEntries.equals(sortedArrayMap.overflowEntries) : true;
    }

    public final Object get(Object obj) {
        Comparable comparable = (Comparable) obj;
        int index = binarySearchInArray(comparable);
        return index >= 0 ? ((ArrayMapEntry) this.entryList.get(index)).getValue() : this.overflowEntries.get(comparable);
    }

    public final Map.Entry getArrayEntryAt(int i) {
        return (Map.Entry) this.entryList.get(i);
    }

    public final Set getOverflowEntries() {
        // Returns the shared empty set instead of a view when nothing has overflowed.
        if (this.overflowEntries.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return this.overflowEntries.entrySet();
    }

    public final SortedMap getOverflowEntriesMutable() {
        checkMutable();
        // The first overflow write replaces the shared empty map with a TreeMap and caches its
        // descending view.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowEntries = treeMap;
            this.overflowEntriesDescending = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }

    public final int hashCode() {
        int size = this.entryList.size();
        int hash = 0;
        for (int i = 0; i < size; i++) {
            hash += ((ArrayMapEntry) this.entryList.get(i)).hashCode();
        }
        // Sums the list entry hashes and adds the overflow map's hash only when the overflow is
        // non-empty.
        return this.overflowEntries.size() > 0 ? hash + this.overflowEntries.hashCode() : hash;
    }

    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    public final Object remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        int index = binarySearchInArray(comparable);
        // A key missing from the list is looked up in the overflow, and the call is skipped when
        // the overflow is empty.
        return index >= 0 ? removeArrayEntryAt(index) : this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(comparable);
    }

    public final Object removeArrayEntryAt(int i) {
        checkMutable();
        Object value = ((ArrayMapEntry) this.entryList.remove(i)).getValue();
        // The freed slot is refilled with the smallest overflow entry, appended at the end because
        // every overflow key exceeds every list key.
        if (!this.overflowEntries.isEmpty()) {
            Iterator it = getOverflowEntriesMutable().entrySet().iterator();
            this.entryList.add(new ArrayMapEntry(this, (Map.Entry) it.next()));
            it.remove();
        }
        return value;
    }

    public final int size() {
        return this.overflowEntries.size() + this.entryList.size();
    }
}
