/*
 * Entries order by key through compareTo, so a sorted array of them can be searched by key. Their
 * equality and hash follow the Map.Entry contract, so an entry equals any Map.Entry with an equal
 * key and value.
 */
package valvovia;

import java.util.Map;

/**
 * One entry of a SortedArrayMap's array part: a comparable key and its value. Setting the value
 * goes through the map's mutability check.
 */
public final class ArrayMapEntry implements Map.Entry, Comparable {
    public final SortedArrayMap map;
    public final Comparable key;
    public Object value;

    public ArrayMapEntry(SortedArrayMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    public ArrayMapEntry(SortedArrayMap map, Map.Entry entry) {
        // Copies another map's entry. Its key must be Comparable or the cast throws.
        this(map, (Comparable) entry.getKey(), entry.getValue());
    }

    public final Comparable getComparableKey() {
        return this.key;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // checkMutable runs before the write, so if it throws, the old value is kept.
        this.map.checkMutable();
        Object old = this.value;
        this.value = newValue;
        return old;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException when other is not an ArrayMapEntry, and NullPointerException
        // for a null key.
        return this.key.compareTo(((ArrayMapEntry) other).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        return same(this.key, other.getKey()) && same(this.value, other.getValue());
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, with null counted as 0.
        return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
