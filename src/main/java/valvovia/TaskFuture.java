/*
 * Future that runs a Callable once through an InterruptibleCallable, which also tracks the thread
 * running it. run delegates to that wrapper, and interruptRunner can interrupt the running thread
 * on a cancel that asks for interruption. Both then clear task, so later calls find nothing to
 * run, and describeTask reports the wrapper only while it is still held.
 */
package valvovia;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

public final class TaskFuture extends BaseFuture implements RunnableFuture {

    /**
     * Volatile so that a clear made on one thread is seen by run, describeTask and interruptRunner
     * on others.
     */
    public volatile InterruptibleCallable task;

    public TaskFuture(Callable callable) {
        this.task = new InterruptibleCallable(this, callable);
    }

    // Interrupts the thread running the task when the future was cancelled with interruption.
    @Override
    public final void interruptRunner() {
        Object state = this.value;
        if ((state instanceof Cancellation) && ((Cancellation) state).wasInterrupted) {
            InterruptibleCallable currentTask = this.task;
            if (currentTask != null) {
                MarkerRunnable parked = InterruptibleCallable.PARKED;
                MarkerRunnable done = InterruptibleCallable.DONE;
                Runnable runner = (Runnable) currentTask.get();
                if (runner instanceof Thread) {
                    Blocker blocker = new Blocker(currentTask);
                    blocker.setOwner(Thread.currentThread());
                    // The swap succeeds only while the reference still holds that thread, so the
                    // interrupt is sent once and not after the runner has moved on.
                    if (currentTask.compareAndSet(runner, blocker)) {
                        try {
                            Thread thread = (Thread) runner;
                            thread.interrupt();
                        } finally {
                            // If the runner marked itself PARKED in the meantime, it is unparked
                            // once DONE is set.
                            if (((Runnable) currentTask.getAndSet(done)) == parked) {
                                LockSupport.unpark((Thread) runner);
                            }
                        }
                    }
                }
            }
        }
        this.task = null;
    }

    @Override
    public final String describeTask() {
        InterruptibleCallable currentTask = this.task;
        if (currentTask != null) {
            String string = currentTask.toString();
            int length = string.length();
            // Capacity 7 covers the six characters of "task=[" and the closing bracket, e.g.
            // "task=[X]".
            return Helpers.buildString(new StringBuilder(length + 7), "task=[", string, "]");
        }
        if ((Object) this instanceof ScheduledFuture) {
            long delay = ((ScheduledFuture) (Object) this).getDelay(TimeUnit.MILLISECONDS);
            // 21 is the length of "remaining delay=[" plus " ms]".
            StringBuilder sb = new StringBuilder(String.valueOf(delay).length() + 21);
            sb.append("remaining delay=[");
            sb.append(delay);
            sb.append(" ms]");
            return sb.toString();
        }
        return null;
    }

    @Override
    public final void run() {
        InterruptibleCallable currentTask = this.task;
        if (currentTask != null) {
            currentTask.run();
        }
        this.task = null;
    }
}
