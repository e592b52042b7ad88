/*
 * Zero-argument function that calls the sink's onConfirm when action is 0 and onCancel for any
 * other action value, then returns Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkAction implements Function0 {
    public final int action;
    public final ConfirmListener sink;

    public ThunkAction(ConfirmListener sink, int action) {
        this.action = action;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                this.sink.onConfirm();
                break;
            }
            default: {
                this.sink.onCancel();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
