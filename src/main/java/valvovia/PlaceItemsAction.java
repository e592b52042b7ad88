/*
 * Placement lambda for a Compose layout that places four measured items in a fixed order, first to
 * fourth. Each item goes at x 0 with z-index 0 and uses its span value as the y offset, so the
 * spans act as vertical positions within the parent.
 */
package valvovia;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaceItemsAction implements Function1 {
    public final Placeable firstItem;
    public final Placeable secondItem;
    public final Placeable thirdItem;
    public final Placeable fourthItem;
    public final int firstSpan;
    public final int secondSpan;
    public final int thirdSpan;
    public final int fourthSpan;

    public PlaceItemsAction(Placeable firstItem, int firstSpan, Placeable secondItem, int secondSpan, Placeable thirdItem, int thirdSpan, Placeable fourthItem, int fourthSpan) {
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
        // The receiver must be a Placeable.PlacementScope, and the lambda always returns Unit.
        Placeable.PlacementScope listLayout = (Placeable.PlacementScope) receiver;
        listLayout.getClass();
        listLayout.place(this.firstItem, 0, this.firstSpan, 0f);
        listLayout.place(this.secondItem, 0, this.secondSpan, 0f);
        listLayout.place(this.thirdItem, 0, this.thirdSpan, 0f);
        listLayout.place(this.fourthItem, 0, this.fourthSpan, 0f);
        return Unit.INSTANCE;
    }
}
