/*
 * Specialises a hash-trie map to TagKey keys and TagValue values. The Map lookups reject keys or
 * values of other types up front instead of letting a cast fail, and withEntry returns a new map
 * for each change.
 */
package valvovia;

import java.util.Map;

public final class ImmutableTagMap extends HashTrieMap implements Defaults4 {
    /**
     * Shared empty instance with the empty root node and size 0.
     */
    public static final ImmutableTagMap EMPTY = new ImmutableTagMap(BitmapNode.EMPTY, 0);

    public ImmutableTagMap(BitmapNode bitmapNode, int size) {
        super(bitmapNode, size);
    }

    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        // Non-TagKey keys answer false instead of throwing.
        if (!(key instanceof TagKey)) {
            return false;
        }
        return super.containsKey((TagKey) key);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        if (!(value instanceof TagValue)) {
            return false;
        }
        return super.containsValue((TagValue) value);
    }

    @Override
    public final TrieMap builder() {
        // Each call makes a fresh builder that starts from this map; toBuilder does exactly the
        // same.
        TagMapBuilder trieMap = new TagMapBuilder(this);
        trieMap.map = this;
        return trieMap;
    }

    @Override
    public final TrieMap toBuilder() {
        TagMapBuilder trieMap = new TagMapBuilder(this);
        trieMap.map = this;
        return trieMap;
    }

    @Override // java.util.Map
    public final Object get(Object key) {
        if (!(key instanceof TagKey)) {
            return null;
        }
        return (TagValue) super.get((TagKey) key);
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof TagKey)) {
            return defaultValue;
        }
        // With a TagKey key, a default that is not a TagValue fails the cast with
        // ClassCastException.
        return (TagValue) super.getOrDefault((TagKey) key, (TagValue) defaultValue);
    }

    public final ImmutableTagMap withEntry(TagKey key, TagValue value) {
        // The key's hashCode routes the entry, starting at shift 0 at the root.
        io.sentry.q2 result = this.root.put(key.hashCode(), key, value, 0);
        // A null put result returns this same instance, so callers can compare by reference to see
        // whether anything changed.
        if (result == null) {
            return this;
        }
        return new ImmutableTagMap((BitmapNode) result.d, this.size + result.c);
    }
}
