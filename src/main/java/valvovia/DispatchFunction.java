/*
 * Function1 whose variant selects the action. Variant 0 forwards an offset's packed value to the
 * sink together with TagComments.centerAlignment. Any other value emits computeFreeSpace of the
 * ActionSink argument to the sink and then closes that ActionSink.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final int variant;
    public final AdEventSink sink;

    public DispatchFunction(AdEventSink adEventSink, int i) {
        this.variant = i;
        this.sink = adEventSink;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        AdEventSink adEventSink = this.sink;
        switch (i) {
            case 0:
                adEventSink.send(((LongOffset) obj).packedValue, TagComments.centerAlignment);
                return Unit.INSTANCE;
            case 1:
                ActionSink actionSink = (ActionSink) obj;
                adEventSink.emit(SharedComposables.computeFreeSpace(actionSink, false));
                // The ActionSink is closed only after its computed value has been emitted.
                actionSink.close();
                return Unit.INSTANCE;
            default:
                ActionSink actionSink2 = (ActionSink) obj;
                adEventSink.emit(SharedComposables.computeFreeSpace(actionSink2, false));
                actionSink2.close();
                return Unit.INSTANCE;
        }
    }
}
