/*
 * Maps an integer index to a resolved item through an ItemRepository's holder, and type chooses
 * between two lookups. Both look the index up in the holder's LookupTable. Type 0 resolves local
 * entries through the component's LookupCache and all other entries through
 * PaddingModifiers.resolve. Any other type resolves only non-local entries and keeps the result
 * only when it is a ContentMarker3.
 */
package valvovia;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class BookmarkLookup implements Function1 {
    public final int type;
    public final ItemRepository repository;

    public BookmarkLookup(ItemRepository itemRepository, int i) {
        this.type = i;
        this.repository = itemRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws ClassCastException. A fractional value
        // is truncated by intValue.
        int intValue = ((Number) obj).intValue();
        switch (this.type) {
            case 0:
                ItemHolder itemHolder = this.repository.holder;
                NestedClassPath lookup = ItemLookup2.lookup((LookupTable) itemHolder.lookup, intValue);
                boolean local = lookup.local;
                AppComponent component = (AppComponent) itemHolder.component;
                if (local) {
                    LookupCache lookupCache = component.lookupCache;
                    Set keys = LookupCache.KEYS;
                    return lookupCache.resolve(lookup, null);
                }
                return PaddingModifiers.resolve(component.itemSource, lookup);
            default:
                ItemHolder itemHolder2 = this.repository.holder;
                NestedClassPath lookup2 = ItemLookup2.lookup((LookupTable) itemHolder2.lookup, intValue);
                ContentMarker3 contentMarker3 = null;
                // This branch never resolves local entries, so they yield null. Results of any
                // other ResolveResult subtype also yield null.
                if (!lookup2.local) {
                    ResolveResult resolve2 = PaddingModifiers.resolve(((AppComponent) itemHolder2.component).itemSource, lookup2);
                    if (resolve2 instanceof ContentMarker3) {
                        contentMarker3 = (ContentMarker3) resolve2;
                    }
                }
                return contentMarker3;
        }
    }
}
