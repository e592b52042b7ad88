/*
 * Placement block that places two measured children at fixed offsets with zero z-index.
 */
package valvovia;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RangeCopyAction implements Function1 {
    public final Placeable $internalOutSquare;
    public final int $internalOutStartIndex;
    public final Placeable $left;
    public final int $leftStart;
    public final int $leftStartIndexInLeft;

    public RangeCopyAction(Placeable listItemInfo, int i, Placeable listItemInfo2, int i2, int i3) {
        this.$left = listItemInfo;
        this.$leftStart = i;
        this.$internalOutSquare = listItemInfo2;
        this.$internalOutStartIndex = i2;
        this.$leftStartIndexInLeft = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope listLayout = (Placeable.PlacementScope) obj;
        // Example: with $leftStart 8, $internalOutStartIndex 40 and $leftStartIndexInLeft 8, the
        // children land at (0, 8) and (40, 8).
        listLayout.place(this.$left, 0, this.$leftStart, 0f);
        listLayout.place(this.$internalOutSquare, this.$internalOutStartIndex, this.$leftStartIndexInLeft, 0f);
        return Unit.INSTANCE;
    }
}
