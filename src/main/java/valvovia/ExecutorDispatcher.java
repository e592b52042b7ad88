/*
 * Coroutine dispatcher that runs work on a wrapped Executor. When that executor is a
 * ScheduledExecutorService, it also uses it for delays and timeouts. A rejected submission cancels
 * the job of the coroutine context; dispatch then hands the task to IoScheduler, while delay and
 * timeout scheduling fall back to FallbackExecutor, which also serves executors that cannot
 * schedule. Equality, hash and string form all come from the executor alone.
 */
package valvovia;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher extends BaseExecutorDispatcher implements DelayScheduler {
    public final Executor executor;

    /**
     * Calls the reflective removeOnCancelMethod with true only on a ScheduledThreadPoolExecutor,
     * and only when that method was found; any throwable from the reflection is swallowed, so
     * construction goes on regardless.
     */
    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Executor executorRemoveFutureOnCancel = executor;
        Method method = ConcurrentHelpers.removeOnCancelMethod;
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) (executorRemoveFutureOnCancel instanceof ScheduledThreadPoolExecutor ? executorRemoveFutureOnCancel : null);
            if (scheduledThreadPoolExecutor != null) {
                Method method2 = ConcurrentHelpers.removeOnCancelMethod;
                if (method2 != null) {
                    method2.invoke(scheduledThreadPoolExecutor, true);
                }
            }
        } catch (Throwable unused) {
            // Failure to set the policy is ignored.
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation continuation) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = this.executor;
        ScheduledFuture scheduledFuture = null;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        if (scheduledExecutorService != null) {
            IndexedTask task = new IndexedTask(10, this, continuation);
            CoroutineContext context = continuation.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                // On rejection the context's job is cancelled and scheduledFuture stays null, so
                // the fallback below still schedules the resume.
                JobCancellation.cancel(context, CancellationExceptions.create("The task was rejected", e2));
            }
        }
        if (scheduledFuture != null) {
            // Registers a FutureCancelHandler over the scheduled future as the continuation's
            // cancel handler.
            continuation.invokeOnCancel(new FutureCancelHandler(scheduledFuture));
        } else {
            // Reached both for executors that cannot schedule and after a rejection.
            FallbackExecutor.instance.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e2) {
            // The job is cancelled first, and then the same runnable still runs on IoScheduler, so
            // the task is not dropped.
            JobCancellation.cancel(coroutineContext, CancellationExceptions.create("The task was rejected", e2));
            BaseDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            IoScheduler.instance.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final void close() {
        ExecutorService executorService;
        Executor executor = this.executor;
        // Only an ExecutorService can be shut down; with a plain Executor, close does nothing.
        if (executor instanceof ExecutorService) {
            executorService = (ExecutorService) executor;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares executors by reference, which matches hashCode's use of identityHashCode, so
        // two dispatchers over the same executor are equal.
        if ((obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor) {
            return true;
        }
        return false;
    }

    @Override
    public final Disposable invokeOnTimeout(long time, Runnable runnable, CoroutineContext context) {
        ScheduledExecutorService service;
        Executor executor = this.executor;
        ScheduledFuture schedule = null;
        if (executor instanceof ScheduledExecutorService) {
            service = (ScheduledExecutorService) executor;
        } else {
            service = null;
        }
        if (service != null) {
            try {
                schedule = service.schedule(runnable, time, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                JobCancellation.cancel(context, CancellationExceptions.create("The task was rejected", e2));
            }
        }
        // Returns a FutureDisposable over the scheduled future; a rejected or unschedulable
        // request gets FallbackExecutor's handle instead.
        if (schedule != null) {
            return new FutureDisposable(schedule);
        }
        return FallbackExecutor.instance.invokeOnTimeout(time, runnable, context);
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
