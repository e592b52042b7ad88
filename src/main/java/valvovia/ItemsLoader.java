/*
 * A no-argument function that loads catalog items when invoked, using inputs fixed at
 * construction. It reads the host's component holder, asks that component's items repository to
 * load with the stored query, filter, session, limit and sorter, and returns the result as a List.
 */
package valvovia;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ItemsLoader implements Function0 {
    public final CatalogItemsSource host;
    public final ItemsQuery query;
    public final ItemsFilter filter;
    public final SessionInfo session;
    public final int limit;
    public final ItemsSorter sorter;

    public ItemsLoader(CatalogItemsSource host, ItemsQuery query, ItemsFilter filter, SessionInfo session, int limit, ItemsSorter sorter) {
        this.host = host;
        this.query = query;
        this.filter = filter;
        this.session = session;
        this.limit = limit;
        this.sorter = sorter;
    }

    @Override
    public final Object invoke() {
        // The holder's value is cast to AppComponent at call time, so the holder must already hold
        // one when invoke runs.
        Iterable list = (Iterable) ((AppComponent) this.host.componentHolder.value).itemsRepository.loadItems(this.query, this.filter, this.session, this.limit, this.sorter);
        // Copies the returned iterable into a List, so callers get a list no matter which Iterable
        // the repository returns.
        return CollectionsKt.toList(list);
    }
}
