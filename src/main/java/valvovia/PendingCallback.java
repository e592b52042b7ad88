/*
 * Zero-argument callback that passes one of the dialog's two buttons to the stored one-argument
 * callback. Mode 0 sends the positive button and any other mode sends the negative one. Each is
 * wrapped in a TupleDialogPositionResult with -1 as its second value, and both branches return
 * Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PendingCallback implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final DeleteHistoryDialogData source;

    public PendingCallback(int i, Function1 function1, DeleteHistoryDialogData deleteHistoryDialogData) {
        this.mode = i;
        this.callback = function1;
        this.source = deleteHistoryDialogData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.mode;
        DeleteHistoryDialogData deleteHistoryDialogData = this.source;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                function1.invoke(new TupleDialogPositionResult(deleteHistoryDialogData.positiveButton, -1));
                return Unit.INSTANCE;
            // Any nonzero mode, not only 1, selects the negative button.
            default:
                function1.invoke(new TupleDialogPositionResult(deleteHistoryDialogData.negativeButton, -1));
                return Unit.INSTANCE;
        }
    }
}
