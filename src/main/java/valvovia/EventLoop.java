/*
 * Coroutine dispatcher base that counts its users in one long and shuts itself down when that
 * count falls to zero after a shared use. It also keeps a lazily created FIFO queue of unconfined
 * tasks that callers drain one task per call.
 */
package valvovia;

import kotlin.collections.ArrayDeque;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.internal.LimitedDispatcherKt;

public abstract class EventLoop extends CoroutineDispatcher {
    public static final int ZERO;
    public long useCount;
    public boolean shared;
    public ArrayDeque unconfinedQueue;

    static {
        ZERO = 0;
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(final int n, final String name) {
        // This only validates n; the same loop is returned for any accepted value.
        LimitedDispatcherKt.checkParallelism(n);
        return this;
    }

    // unconfined users are counted in the upper 32 bits, shared users in the lower bits
    public final void decrementUseCount(boolean unconfined) {
        // One shared use gives 1 and sets shared, so decrementing it yields 0 and calls shutdown.
        // An unconfined-only use adds and removes 4294967296 but leaves shared false, so it causes
        // no shutdown.
        if ((useCount -= unconfined ? 4294967296L : 1L) <= 0L && shared) {
            shutdown();
        }
    }

    public final void dispatchUnconfined(DispatchedTask task) {
        ArrayDeque queue = this.unconfinedQueue;
        if (queue == null) {
            queue = new ArrayDeque();
            this.unconfinedQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementUseCount(boolean unconfined) {
        useCount = (unconfined ? 4294967296L : 1L) + useCount;
        if (!unconfined) {
            shared = true;
        }
    }

    public final boolean processUnconfinedEvent() {
        ArrayDeque queue = this.unconfinedQueue;
        if (queue != null) {
            DispatchedTask task = (DispatchedTask) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    public abstract long nextEventTime();

    public abstract void shutdown();
}
