/*
 * A read-only list view over an EntryStore2 whose entries array holds keys and values in
 * alternating slots, exposing each pair as an immutable map entry.
 */
package valvovia;

import com.google.common.base.Preconditions;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList2 extends AbstractImmutableList {

    public final EntryStore2 store;

    public ImmutableEntryList2(EntryStore2 store) {
        super(2);
        this.store = store;
    }

    @Override
    public final Object get(int i) {
        EntryStore2 store = this.store;
        // Throws IndexOutOfBoundsException unless 0 <= i < size; for i = 2 the key is read from
        // entries[4] and the value from entries[5].
        Preconditions.checkElementIndex(i, store.size);
        // Keys and values alternate in the backing array
        Object[] entries = store.entries;
        Object key = entries[i * 2];
        // A null key or value in the array raises a NullPointerException instead of producing an
        // entry.
        Objects.requireNonNull(key);
        Object value = entries[(i * 2) + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.store.size;
    }
}
