/*
 * Placement callback for Compose layout: given a Placeable.PlacementScope, it places one captured
 * Placeable or a captured list of them and returns Unit. The kind field picks the mode: kinds 0
 * and 1 run the same single-item placement, and kind 2 lays the list out in a row.
 */
package valvovia;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildLayoutAction implements Function1 {
    public final int kind;
    public final int offset;
    public final Object this$0;
    public final int spacing;

    /**
     * Single-item constructor. The last argument becomes kind, and offset and spacing become the x
     * and y passed to place.
     */
    public ChildLayoutAction(Placeable listItemInfo, int i, int i2, int i3) {
        this.kind = i3;
        this.this$0 = listItemInfo;
        this.offset = i;
        this.spacing = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope listLayout = (Placeable.PlacementScope) obj;
                listLayout.place((Placeable) this.this$0, this.offset, this.spacing, 0f);
                return Unit.INSTANCE;
            case 1:
                Placeable.PlacementScope listLayout2 = (Placeable.PlacementScope) obj;
                listLayout2.place((Placeable) this.this$0, this.offset, this.spacing, 0f);
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope listLayout3 = (Placeable.PlacementScope) obj;
                int i = this.offset;
                // Each item starts where the previous one ended, plus spacing, and every item sits
                // at y 0. With offset 10, spacing 4 and widths 20 and 30, the items land at x 10
                // and x 34.
                Iterator it = ((ArrayList) this.this$0).iterator();
                while (it.hasNext()) {
                    Placeable listItemInfo = (Placeable) it.next();
                    listLayout3.placeRelative(listItemInfo, i, 0, 0f);
                    i += listItemInfo.getWidth() + this.spacing;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The list constructor always yields kind 2, so invoke takes the row branch.
     */
    public ChildLayoutAction(ArrayList arrayList, int i, int i2) {
        this.kind = 2;
        this.this$0 = arrayList;
        this.offset = i;
        this.spacing = i2;
    }
}
