/*
 * Immutable holder wrapping one list reference, stored as given.
 */
package valvovia;

import java.util.List;

public final class ItemsHolder {
    public final List items;

    public ItemsHolder(List list) {
        this.items = list;
    }
}
