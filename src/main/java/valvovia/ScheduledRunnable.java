/*
 * Delayed task for a coroutine event loop: the time is given to the base, and the wrapped runnable
 * runs when the task is due.
 */
package valvovia;

import kotlinx.coroutines.EventLoopImplBase;

public final class ScheduledRunnable extends EventLoopImplBase.DelayedTask {
    public final Runnable task;

    public ScheduledRunnable(long j, Runnable runnable) {
        super(j);
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.run();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Appends the runnable's text to the base task's description.
        return super.toString() + this.task;
    }
}
