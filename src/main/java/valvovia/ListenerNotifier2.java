/*
 * Runnable that delivers one event to each listener entry that has not been released, recording
 * the event flag first and then invoking the callback with the entry's listener.
 */
package valvovia;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerNotifier2 implements Runnable {
    public final EventConsumer2 callback;
    public final int event;
    public final CopyOnWriteArraySet listeners;

    public ListenerNotifier2(CopyOnWriteArraySet copyOnWriteArraySet, int i, EventConsumer2 eventConsumer2) {
        this.listeners = copyOnWriteArraySet;
        this.event = i;
        this.callback = eventConsumer2;
    }

    @Override
    public final void run() {
        // Iteration runs over a snapshot of the copy-on-write set, so listeners added or removed
        // during the run do not affect this pass.
        Iterator<ListenerEntry> it = ((CopyOnWriteArraySet<ListenerEntry>) this.listeners).iterator();
        while (it.hasNext()) {
            ListenerEntry next = it.next();
            if (!next.released) {
                int i = this.event;
                // An event of -1 invokes the callback without recording any flag.
                if (i != -1) {
                    next.flagsBuilder.add(i);
                }
                // Set before the callback, so the flag is already true when the listener runs.
                next.needsIterationFinished = true;
                this.callback.invoke(next.listener);
            }
        }
    }
}
