package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RangeCopyAction implements Function1 {
    public final ListItemInfo $internalOutSquare;
    public final int $internalOutStartIndex;
    public final ListItemInfo $left;
    public final int $leftStart;
    public final int $leftStartIndexInLeft;

    public RangeCopyAction(ListItemInfo listItemInfo, int i, ListItemInfo listItemInfo2, int i2, int i3) {
        this.$left = listItemInfo;
        this.$leftStart = i;
        this.$internalOutSquare = listItemInfo2;
        this.$internalOutStartIndex = i2;
        this.$leftStartIndexInLeft = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        ListLayout listLayout = (ListLayout) obj;
        ListLayout.place(listLayout, this.$left, 0, this.$leftStart);
        ListLayout.place(listLayout, this.$internalOutSquare, this.$internalOutStartIndex, this.$leftStartIndexInLeft);
        return Unit.a;
    }
}
