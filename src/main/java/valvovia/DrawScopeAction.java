package valvovia;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A placement callback: when invoked with a PlacementScope, it places the stored Placeable at
 * offset (0, 0) with z 0. The step value chosen at construction selects the placement call.
 */
public final class DrawScopeAction implements Function1 {
    /**
     * Only value 3 changes the behavior. Every other value uses absolute placement.
     */
    public final int step;
    public final Placeable painter;

    public DrawScopeAction(Placeable listItemInfo, int i) {
        this.step = i;
        this.painter = listItemInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Steps 0, 1, 2 and 4 and any unknown value place at the origin with z 0. Step 3 places
        // relative to the layout direction.
        int i = this.step;
        Placeable listItemInfo = this.painter;
        Placeable.PlacementScope listLayout = (Placeable.PlacementScope) obj;
        switch (i) {
            case 0:
                listLayout.place(listItemInfo, 0, 0, 0f);
                return Unit.INSTANCE;
            case 1:
                listLayout.getClass();
                listLayout.place(listItemInfo, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 2:
                listLayout.place(listItemInfo, 0, 0, 0f);
                return Unit.INSTANCE;
            case 3:
                // placeRelative mirrors the x offset under right-to-left layout direction, so zero
                // lands at the start edge, not the left.
                listLayout.placeRelative(listItemInfo, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 4:
                listLayout.place(listItemInfo, 0, 0, 0f);
                return Unit.INSTANCE;
            default:
                listLayout.place(listItemInfo, 0, 0, 0f);
                return Unit.INSTANCE;
        }
    }
}
