/*
 * Function0 that returns a one-element list holding its ItemCollection; both branches of the type
 * switch build the same list, so type never changes the result.
 */
package valvovia;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CollectionSupplier implements Function0 {
    public final int type;
    public final ItemCollection source;

    public CollectionSupplier(ItemCollection itemCollection, int i) {
        this.type = i;
        this.source = itemCollection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        ItemCollection itemCollection = this.source;
        switch (i) {
            case 0:
                // listOf wraps the single collection, so collection c yields [c].
                return CollectionsKt.listOf(itemCollection);
            default:
                return CollectionsKt.listOf(itemCollection);
        }
    }
}
