/*
 * Map entry for a StateMapEntryIterator that copies the iterator's current key and value when it
 * is built. setValue writes through to the iterator's StateMap only while the map's modification
 * stamp still equals the iterator's; otherwise it reports a concurrent modification and returns
 * null.
 */
package valvovia;

import java.util.Map;

public final class MapEntryWrapper2 implements Map.Entry, ImageLoaderContract {
    public final StateMapEntryIterator iterator;
    public final Object key;
    public Object value;

    public MapEntryWrapper2(StateMapEntryIterator iterator) {
        this.iterator = iterator;
        Map.Entry entry = iterator.current;
        this.key = entry.getKey();
        Map.Entry entry2 = iterator.current;
        this.value = entry2.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        StateMapEntryIterator owner = this.iterator;
        StateMap stateMap = owner.map;
        if (stateMap.getReadable().modification == owner.modification) {
            // Returns the old value cached in this entry, not a fresh read from the map.
            Object value = getValue();
            stateMap.put(this.key, obj);
            this.value = obj;
            return value;
        }
        ErrorReporter2.reportConcurrentModification();
        return null;
    }
}
