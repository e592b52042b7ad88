/*
 * The mode is chosen only by constructor parameter order: callback first gives mode 0, dialog data
 * first gives mode 1.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a clicked position into a TupleDialogPositionResult for the callback. Mode 0 uses
 * positiveButton and mode 1 uses neutralButton.
 */
public final class PositionForwarder implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final OptionsDialogData source;

    public PositionForwarder(Function1 function1, OptionsDialogData optionsDialogData) {
        this.mode = 0;
        this.callback = function1;
        this.source = optionsDialogData;
    }

    public PositionForwarder(OptionsDialogData optionsDialogData, Function1 function1) {
        this.mode = 1;
        this.source = optionsDialogData;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing requires an Integer, so a null argument throws NullPointerException.
        int position = (Integer) obj;
        switch (this.mode) {
            case 0:
                // Mode 0 always invokes the callback, even when getPositiveButton returns null.
                this.callback.invoke(new TupleDialogPositionResult(this.source.getPositiveButton(), position));
                return Unit.INSTANCE;
            default:
                DialogButton dialogButton = this.source.getNeutralButton();
                // Mode 1 skips the callback entirely when there is no neutral button, yet still
                // returns Unit.
                if (dialogButton != null) {
                    this.callback.invoke(new TupleDialogPositionResult(dialogButton, position));
                }
                return Unit.INSTANCE;
        }
    }
}
