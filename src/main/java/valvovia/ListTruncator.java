package valvovia;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListTruncator implements ValueTransformer2, ValueMarker {

    public final int maxItems;

    public ListTruncator(int i) {
        this.maxItems = i;
    }

    /**
     * The cast is unchecked, so the state passed in must be a ListValue. Drops the last maxItems
     * screens (a back step).
     */
    public final ScreenState6 truncate(ScreenState6 state) {
        ListValue listValue = (ListValue) state;
        List items = listValue.items;
        // A list with zero or one item is returned as the same instance, without building a new
        // value.
        if (items.size() <= 1) {
            return state;
        }
        return new ListValue(CollectionsKt.dropLast(items, this.maxItems));
    }
}
