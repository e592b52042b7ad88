/*
 * A Function1 that reads list.get at the given index and returns null whatever the element is. The
 * index may be any Number and is converted with intValue, so 2.9 becomes 2. Every variant follows
 * the same path. An index outside the list throws from get, as the List contract requires, before
 * null is returned.
 */
package valvovia;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListElementGetter implements Function1 {
    public final int variant;
    public final List list;

    public ListElementGetter(int variant, List list) {
        this.variant = variant;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        switch (this.variant) {
            case 0:
                this.list.get(((Number) index).intValue());
                break;
            case 1:
                this.list.get(((Number) index).intValue());
                break;
            case 2:
                this.list.get(((Number) index).intValue());
                break;
            case 3:
                this.list.get(((Number) index).intValue());
                break;
            case 4:
                this.list.get(((Number) index).intValue());
                break;
            case 5:
                this.list.get(((Number) index).intValue());
                break;
            case 6:
                this.list.get(((Number) index).intValue());
                break;
            case 7:
                this.list.get(((Number) index).intValue());
                break;
            default:
                this.list.get(((Number) index).intValue());
                break;
        }
        return null;
    }
}
