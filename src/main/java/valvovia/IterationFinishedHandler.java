package valvovia;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

/**
 * Handles the iteration-finished message (1) that ListenerDispatcher posts while flushing: each
 * listener is told once which events it received, unless one of them queues events again (a new
 * message is then pending and tells everyone about the new events too).
 */
public final class IterationFinishedHandler implements Handler.Callback {
    public final ListenerDispatcher owner;

    public IterationFinishedHandler(ListenerDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ListenerDispatcher dispatcher = this.owner;
        Iterator it = dispatcher.listeners.iterator();
        while (it.hasNext()) {
            ((ListenerEntry) it.next()).iterationFinished(dispatcher.iterationCallback);
            if (dispatcher.handler.handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }
}
