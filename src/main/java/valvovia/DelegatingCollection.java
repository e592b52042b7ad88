/*
 * Presents one of four backing structures as a live Collection, with kind choosing how each call
 * is routed: 0 exposes a MultimapBase's key-value entries, 1 a CompactMapBase's values, 2 an
 * ArrayMapBase's values, and 3 (the AbstractMap constructor, or any other number) a plain map's
 * values. Reads and removals go straight to the backing object, so the view holds no copy of its
 * own and reflects later changes to the source. Operations without a dedicated branch fall back to
 * AbstractCollection, which works through iterator() and size().
 */
package valvovia;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class DelegatingCollection extends AbstractCollection {
    /**
     * Selects the routing branch in every switch; it must match the runtime type of source, or the
     * casts fail with ClassCastException.
     */
    public final int kind;
    public final Object source;

    public DelegatingCollection(AbstractMap source) {
        this.kind = 3;
        this.source = source;
    }

    public DelegatingCollection(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void clear() {
        int kind = this.kind;
        Object source = this.source;
        switch(kind) {
            case 0: {
                ((MultimapBase)source).clear();
                return;
            }
            case 1: {
                ((CompactMapBase)source).clear();
                return;
            }
            case 2: {
                ((ArrayMapBase)source).clear();
                return;
            }
            default: {
                ((AbstractMap)source).clear();
                return;
            }
        }
    }

    @Override  // java.util.AbstractCollection
    public boolean contains(Object v) {
        boolean z = false;
        int kind = this.kind;
        Object source = this.source;
        switch(kind) {
            case 0: {
                // Only Map.Entry arguments can match, and membership means the key's collection in
                // the multimap currently holds that value, so a key mapped to [x, y] contains the
                // entry (key, y).
                if(v instanceof Map.Entry) {
                    Object object0 = ((Map.Entry)v).getKey();
                    Object object1 = ((Map.Entry)v).getValue();
                    Collection collection0 = (Collection)((MultimapBase)source).asMap().get(object0);
                    if(collection0 != null && collection0.contains(object1)) {
                        z = true;
                    }
                }
                return z;
            }
            case 2: {
                return ((ArrayMapBase)source).containsValue(v);
            }
            case 3: {
                return ((AbstractMap)source).containsValue(v);
            }
            default: {
                // Kind 1 has no shortcut here and scans the values through iterator().
                return super.contains(v);
            }
        }
    }

    @Override  // java.util.AbstractCollection
    public boolean isEmpty() {
        int kind = this.kind;
        Object source = this.source;
        switch(kind) {
            case 2: {
                return ((ArrayMapBase)source).isEmpty();
            }
            case 3: {
                return ((AbstractMap)source).isEmpty();
            }
            default: {
                // Kinds 0 and 1 derive emptiness from size() through AbstractCollection.
                return super.isEmpty();
            }
        }
    }

    @Override
    public final Iterator iterator() {
        int kind = this.kind;
        Object source = this.source;
        switch(kind) {
            case 0: {
                return ((MultimapBase)source).entryIterator();
            }
            case 1: {
                // When delegateOrNull returns a map, its values are iterated; when it returns
                // null, the CompactValueIterator walks the compact map directly.
                Map map0 = ((CompactMapBase)source).delegateOrNull();
                return map0 != null ? map0.values().iterator() : new CompactValueIterator(((CompactMapBase)source), 2);
            }
            case 2: {
                return new MapValueIterator(((ArrayMapBase)source), 2);
            }
            default: {
                return new EntryValueIterator(((AbstractMap)source).entrySet().iterator());
            }
        }
    }

    @Override  // java.util.AbstractCollection
    public boolean remove(Object v) {
        boolean z = false;
        int kind = this.kind;
        Object source = this.source;
        switch(kind) {
            case 0: {
                if(v instanceof Map.Entry) {
                    Object object0 = ((Map.Entry)v).getKey();
                    Object object1 = ((Map.Entry)v).getValue();
                    return ((MultimapBase)source).remove(object0, object1);
                }
                // Arguments that are not entries return false without touching the multimap.
                return false;
            }
            case 3: {
                Map map0 = (AbstractMap)source;
                try {
                    // AbstractCollection.remove removes through the value iterator; if that throws
                    // UnsupportedOperationException, the fallback below scans the entry set
                    // instead.
                    return super.remove(v);
                }
                catch(UnsupportedOperationException unused_ex) {
                    // Removes only the first matching entry found, by its key, so with {a=1, b=1}
                    // removing 1 drops one of the two and returns true; when nothing matches it
                    // returns false.
                    Iterator iterator0 = map0.entrySet().iterator();
                    Map.Entry entry;
                    do {
                        if(!iterator0.hasNext()) {
                            return z;
                        }
                        entry = (Map.Entry)iterator0.next();
                    }
                    while(!ComposeUtils.areEqual(v, entry.getValue()));
                    map0.remove(entry.getKey());
                    return true;
                }
            }
            default: {
                return super.remove(v);
            }
        }
    }

    @Override  // java.util.AbstractCollection
    public boolean removeAll(Collection collection0) {
        if(this.kind == 3) {
            HashSet hashSet0;
            Map map0 = (AbstractMap)this.source;
            try {
                // Forces a NullPointerException up front when the argument is null.
                collection0.getClass();
                return super.removeAll(collection0);
            }
            catch(UnsupportedOperationException unused_ex) {
                // Fallback: collect every key whose value is in the argument and remove those
                // keys, so with {a=1, b=2, c=1} removing [1] leaves {b=2} and returns true.
                hashSet0 = new HashSet();
                for(Object object0: map0.entrySet()) {
                    if(collection0.contains(((Map.Entry)object0).getValue())) {
                        hashSet0.add(((Map.Entry)object0).getKey());
                    }
                }
            }
            return map0.keySet().removeAll(hashSet0);
        }
        return super.removeAll(collection0);
    }

    @Override  // java.util.AbstractCollection
    public boolean retainAll(Collection collection0) {
        if(this.kind == 3) {
            HashSet hashSet0;
            Map map0 = (AbstractMap)this.source;
            try {
                collection0.getClass();
                return super.retainAll(collection0);
            }
            catch(UnsupportedOperationException unused_ex) {
                // Collects keys the same way as removeAll, but keySet().retainAll keeps only those
                // keys, so {a=1, b=2, c=1} retaining [1] leaves {a=1, c=1}.
                hashSet0 = new HashSet();
                for(Object object0: map0.entrySet()) {
                    if(collection0.contains(((Map.Entry)object0).getValue())) {
                        hashSet0.add(((Map.Entry)object0).getKey());
                    }
                }
            }
            return map0.keySet().retainAll(hashSet0);
        }
        return super.retainAll(collection0);
    }

    @Override  // java.util.AbstractCollection
    public final int size() {
        int kind = this.kind;
        Object source = this.source;
        switch(kind) {
            case 0: {
                return ((MultimapBase)source).size();
            }
            case 1: {
                return ((CompactMapBase)source).size();
            }
            case 2: {
                return ((ArrayMapBase)source).size();
            }
            default: {
                return ((AbstractMap)source).size();
            }
        }
    }
}
