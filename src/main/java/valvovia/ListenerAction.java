package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerAction extends LambdaBase implements Function1<Object, Object> {

    public final int mode;
    public final ListItemInfo target;

    public ListenerAction(ListItemInfo target, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object array) {
        // Mode 0 calls placeRelative. Mode 1 and any other mode call place. All of them put target
        // at offset 0,0.
        switch (mode) {
            case 0:
                ListLayout.placeRelative((ListLayout) array, target, 0, 0);

                return Unit.INSTANCE;
            case 1:
                ListLayout.place((ListLayout) array, target, 0, 0);

                return Unit.INSTANCE;
            default:
                ListLayout.place((ListLayout) array, target, 0, 0);

                return Unit.INSTANCE;
        }
    }
}
