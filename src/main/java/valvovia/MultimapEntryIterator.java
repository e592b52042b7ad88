/*
 * Keeps one iterator over the map's entries and one over the current key's collection, moving to
 * the next key only when the current collection runs out. remove also drops a key whose collection
 * becomes empty and keeps the owner's totalSize in step.
 */
package valvovia;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Walks every value of the owner's map of collections, key by key; mode 0 yields bare values, any
 * other mode yields immutable key/value entries.
 */
public final class MultimapEntryIterator implements Iterator {
    public final MapBasedMultimap owner;
    public final int mode;

    public final Iterator mapIterator;
    public Object currentKey = null;
    public Collection currentCollection = null;
    public Iterator valueIterator = Collections.emptyIterator();

    public MultimapEntryIterator(MapBasedMultimap owner, int mode) {
        this.mode = mode;
        this.owner = owner;
        mapIterator = owner.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return mapIterator.hasNext() || valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Moves to the next key only after the current values are used up; the first call always
        // moves, because valueIterator starts empty.
        if (!valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) mapIterator.next();
            currentKey = entry.getKey();
            currentCollection = (Collection) entry.getValue();
            valueIterator = currentCollection.iterator();
        }
        // The key is read after any switch, so each entry pairs a value with the key that owns its
        // collection.
        Object key = currentKey;
        Object value = valueIterator.next();
        switch (mode) {
            case 0:
                return value;
            default:
                return Maps.immutableEntry(key, value);
        }
    }

    @Override
    public final void remove() {
        // Removes the value last returned, so it needs a preceding call to next.
        valueIterator.remove();
        Objects.requireNonNull(currentCollection);
        // When a removal empties the collection, its key is removed from the map through the entry
        // iterator.
        if (currentCollection.isEmpty()) {
            mapIterator.remove();
        }
        // totalSize counts values across all keys, so it drops by one for each value removed.
        owner.totalSize--;
    }
}
