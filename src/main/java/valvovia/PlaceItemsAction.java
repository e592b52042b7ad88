package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Places four list items in fixed order, first to fourth. Each call passes 0 and that item's own
 * span.
 */
public final class PlaceItemsAction implements Function1 {
    public final ListItemInfo firstItem;
    public final ListItemInfo secondItem;
    public final ListItemInfo thirdItem;
    public final ListItemInfo fourthItem;
    public final int firstSpan;
    public final int secondSpan;
    public final int thirdSpan;
    public final int fourthSpan;

    public PlaceItemsAction(ListItemInfo firstItem, int firstSpan, ListItemInfo secondItem, int secondSpan, ListItemInfo thirdItem, int thirdSpan, ListItemInfo fourthItem, int fourthSpan) {
        this.firstItem = firstItem;
        this.firstSpan = firstSpan;
        this.secondItem = secondItem;
        this.secondSpan = secondSpan;
        this.thirdItem = thirdItem;
        this.thirdSpan = thirdSpan;
        this.fourthItem = fourthItem;
        this.fourthSpan = fourthSpan;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be a ListLayout. Another type throws ClassCastException, and null
        // throws NullPointerException at the check below.
        ListLayout listLayout = (ListLayout) receiver;
        listLayout.getClass();
        ListLayout.place(listLayout, this.firstItem, 0, this.firstSpan);
        ListLayout.place(listLayout, this.secondItem, 0, this.secondSpan);
        ListLayout.place(listLayout, this.thirdItem, 0, this.thirdSpan);
        ListLayout.place(listLayout, this.fourthItem, 0, this.fourthSpan);
        // Returns Unit to meet the Function1 contract.
        return Unit.INSTANCE;
    }
}
