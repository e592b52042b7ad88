package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawScopeAction implements Function1 {
    public final int step;
    public final ListItemInfo painter;

    /**
     * step selects the placement that invoke performs, and painter is the item placed.
     */
    public DrawScopeAction(ListItemInfo listItemInfo, int i) {
        this.step = i;
        this.painter = listItemInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Steps 0, 2 and 4 and any unknown value place at the origin. Step 1 uses placeAt with z
        // 0.
        int i = this.step;
        ListItemInfo listItemInfo = this.painter;
        ListLayout listLayout = (ListLayout) obj;
        switch (i) {
            case 0:
                ListLayout.place(listLayout, listItemInfo, 0, 0);
                return Unit.INSTANCE;
            case 1:
                listLayout.getClass();
                listLayout.placeAt(listItemInfo, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 2:
                ListLayout.place(listLayout, listItemInfo, 0, 0);
                return Unit.INSTANCE;
            case 3:
                // Step 3: left-to-right layout or zero available width anchors the item at x 0.
                // Otherwise it is right-aligned.
                if (listLayout.layoutDirection() == TextDirection2.Ltr || listLayout.availableWidth() == 0) {
                    listLayout.beginItem(listItemInfo);
                    listItemInfo.placeWithLayer(TransitionSize.offsetOf(0L, listItemInfo.extent), 0.0f, null);
                } else {
                    // x = availableWidth - width, shifted into the upper 32 bits of the offset.
                    // For example, 300 - 120 = 180.
                    long j = listLayout.availableWidth() - listItemInfo.width;
                    listLayout.beginItem(listItemInfo);
                    listItemInfo.placeWithLayer(TransitionSize.offsetOf(j << 32, listItemInfo.extent), 0.0f, null);
                }
                return Unit.INSTANCE;
            case 4:
                ListLayout.place(listLayout, listItemInfo, 0, 0);
                return Unit.INSTANCE;
            default:
                ListLayout.place(listLayout, listItemInfo, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
