/*
 * Immutable multimap view over an RtspMessageSet that maps each key to an ImmutableFlagList.
 * clear, put and remove throw UnsupportedOperationException. The lazy factories for asMap and
 * keySet throw AssertionError because those two are answered directly from the backing map.
 * Entries, values and iteration come from the Multimap helper classes built on this instance, and
 * size reports the count passed in rather than recounting.
 */
package valvovia;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ReadOnlyMultimap extends AbstractMultiValueMap implements MultiValueMap, Serializable {

    public final transient RtspMessageSet map;
    /**
     * Total number of key-value pairs, taken as given; size returns it without summing the value
     * lists.
     */
    public final transient int totalSize;

    public ReadOnlyMultimap(RtspMessageSet rtspMessageSet, int size) {
        super(0);
        this.map = rtspMessageSet;
        this.totalSize = size;
    }

    @Override
    public final Collection entries() {
        // Narrows the inherited collection to FrozenCollection, which createEntries'
        // MultimapEntries must satisfy for the cast to pass.
        return (FrozenCollection) super.entries();
    }

    @Override
    public Map asMap() {
        return getDelegate();
    }

    @Override
    public final boolean containsValue(Object obj) {
        // A null argument returns false without consulting the superclass.
        return obj != null && super.containsValue(obj);
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map createAsMap() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final Collection createEntries() {
        return new MultimapEntries(this);
    }

    @Override
    public final Set createKeySet() {
        throw new AssertionError("unreachable");
    }

    @Override
    public final Collection createValues() {
        return new MultimapValues(this);
    }

    @Override
    public final Iterator entryIterator() {
        return new MultimapEntryIterator(this);
    }

    public FrozenMap getDelegate() {
        return this.map;
    }

    @Override
    public final ImmutableFlagList get(Object obj) {
        ImmutableFlagList values = (ImmutableFlagList) this.map.get(obj);
        // A missing key yields the shared StorageKey.EMPTY list instead of null, so callers can
        // iterate the result directly.
        if (values == null) {
            // Reading the field only forces class initialization.
            FlagListIterator emptyIterator = ImmutableFlagList.EMPTY_ITERATOR;
            values = StorageKey.EMPTY;
        }
        return values;
    }

    @Override
    public final Set keySet() {
        return this.map.keySet();
    }

    @Override
    public final boolean put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.totalSize;
    }

    @Override
    public final Collection values() {
        return (FrozenCollection) super.values();
    }
}
