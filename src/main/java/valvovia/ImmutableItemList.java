/*
 * Item container holding a read-only view of the given list; later changes to that list show
 * through.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImmutableItemList extends ItemContainer {
    public final List items;

    public ImmutableItemList(ArrayList arrayList) {
        this.items = Collections.unmodifiableList(arrayList);
    }
}
