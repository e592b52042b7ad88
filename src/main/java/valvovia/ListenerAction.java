/*
 * A placement callback that places one Placeable at the origin with zero z-index, using the
 * placement call chosen by mode.
 */
package valvovia;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerAction extends LambdaBase implements Function1<Object, Object> {

    public final int mode;
    public final Placeable target;

    public ListenerAction(Placeable target, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object array) {
        switch (mode) {
            // Mode 0 uses placeRelative, which mirrors the x position in right-to-left layouts.
            // Mode 1 and all other modes use place, which does not mirror.
            case 0:
                ((Placeable.PlacementScope) array).placeRelative(target, 0, 0, 0f);

                return Unit.INSTANCE;
            case 1:
                ((Placeable.PlacementScope) array).place(target, 0, 0, 0f);

                return Unit.INSTANCE;
            default:
                ((Placeable.PlacementScope) array).place(target, 0, 0, 0f);

                return Unit.INSTANCE;
        }
    }
}
