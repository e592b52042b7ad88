/*
 * Completion callback that turns an outcome into one TaskCallback call: an exception goes straight
 * to onError, and success goes to onSuccess with the stored report. When awaitCompletion is set,
 * it first starts a dispatcher thread with the handler and a one-count latch, then blocks for up
 * to two seconds on that latch before reporting success.
 */
package valvovia;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class CompletionTask implements CompletionCallback {
    public final ConnectionHolder handler;
    public final TaskCallback executor;
    public final boolean awaitCompletion;
    public final ReportWithSessionId result;

    public CompletionTask(ConnectionHolder connectionHolder, TaskCallback taskCallback, boolean z, ReportWithSessionId reportWithSessionId) {
        this.handler = connectionHolder;
        this.executor = taskCallback;
        this.awaitCompletion = z;
        this.result = reportWithSessionId;
    }

    @Override
    public final void onComplete(Exception exc) {
        TaskCallback taskCallback = this.executor;
        // A non-null exception ends the work here, so onSuccess is never called for a failed
        // completion.
        if (exc != null) {
            taskCallback.onError(exc);
            return;
        }
        if (this.awaitCompletion) {
            // The latch is handed to the dispatcher thread; success is reported whether the latch
            // reaches zero or the two seconds run out, since the result of await is not checked.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new TaskDispatcher2(22, this.handler, countDownLatch)).start();
            ExecutorService executorService = TaskExecutors.IO;
            boolean interrupted = false;
            try {
                long timeoutNanos = TimeUnit.SECONDS.toNanos(2L);
                long nanoTime = System.nanoTime();
                long deadline = timeoutNanos + nanoTime;
                long remaining = timeoutNanos;
                // Waits up to two seconds, ignoring interrupts until the wait is over.
                while (true) {
                    try {
                        countDownLatch.await(remaining, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException unused) {
                        interrupted = true;
                        // Keeps the original deadline: an interrupt after 0.5 s leaves 1.5 s, and
                        // a negative remainder makes the next await return at once.
                        remaining = deadline - System.nanoTime();
                    }
                }
                // Restores the interrupt flag that the catch above cleared, so code further up the
                // stack can still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                taskCallback.onSuccess(this.result);
                return;
            } catch (Throwable th) {
                // Also restores the flag if the wait or onSuccess throws, before the throwable is
                // passed on.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        taskCallback.onSuccess(this.result);
    }
}
