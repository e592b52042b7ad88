/*
 * Read-only list view over a PackedEntryMap that turns each key/value pair of its flat entries
 * array into an immutable map entry.
 */
package valvovia;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends FlagFactory {
    public final PackedEntryMap source;

    public ImmutableEntryList(PackedEntryMap packedEntryMap) {
        this.source = packedEntryMap;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        PackedEntryMap map = this.source;
        gta.m(i, map.size);
        Object[] entries = map.entries;
        // Keys and values alternate, so entry 3 reads slots 6 and 7. A null in either slot throws
        // NullPointerException.
        int i2 = i * 2;
        Object key = entries[i2];
        Objects.requireNonNull(key);
        Object value = entries[i2 + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
