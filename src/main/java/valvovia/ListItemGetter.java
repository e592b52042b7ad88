/*
 * Deferred lookup of one item. Each invoke reads source.getItems() at the stored index when
 * called, so it sees the list as it is then, and throws NullPointerException for a null element.
 */
package valvovia;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ListItemGetter implements Function0 {
    public final ItemSource source;
    public final int index;

    public ListItemGetter(ItemSource source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object item = source.getItems().get(index);
        Objects.requireNonNull(item);
        return (ListItem) item;
    }
}
