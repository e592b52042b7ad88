package valvovia;

import kotlin.jvm.functions.Function1;

/**
 * Passes each event to handler unchanged and ignores the handler's return value.
 */
public final class ListenerAdapter extends Node3 implements EventCallback {
    public final Function1 handler;

    public ListenerAdapter(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final void handle(ProgressWriter progressWriter) {
        this.handler.invoke(progressWriter);
    }
}
