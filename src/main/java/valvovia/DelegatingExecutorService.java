/*
 * Adapts any ExecutorService to Guava's ListeningExecutorService. AbstractExecutorService's submit
 * methods build each task through newTaskFor, the overrides cast the result back to
 * ListenableFuture, and the built task runs on the delegate through execute. Shutdown, termination
 * queries and waiting all read or change the delegate's state, and close drives them in that
 * order.
 */
package valvovia;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Forwards execution and lifecycle to the wrapped executor. Submitted work is wrapped in
 * a ListenableFutureTask by newTaskFor.
 */
public class DelegatingExecutorService extends AbstractExecutorService implements ListeningExecutorService, AutoCloseable {
    /**
     * Never null; the constructor throws NullPointerException for a null executor.
     */
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorService) {
        this.delegate = Objects.requireNonNull(executorService);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    public final ListenableFuture submitListenable(Callable callable) {
        // The cast holds because AbstractExecutorService builds every submitted task through
        // newTaskFor, which here returns a ListenableFutureTask.
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    public final void close() {
        // The common fork-join pool is shared by the whole process and is not stopped by shutdown,
        // so close returns without touching it.
        if (this.delegate == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = isTerminated();
        if (terminated) {
            return;
        }
        // Close shuts down, then waits in one-day slices until the delegate terminates, so it can
        // block indefinitely. The first interrupt escalates to shutdownNow; later interrupts are
        // swallowed and the waiting goes on.
        boolean interrupted = false;
        shutdown();
        do {
            try {
                terminated = awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        } while (!terminated);
        // Catching InterruptedException cleared the thread's interrupt status, so it is set again
        // once waiting ends, for callers to see.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Plain runnables go straight to the delegate without a ListenableFutureTask wrapper.
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    /**
     * Executors.callable adapts the runnable so the future completes with obj, which is null when
     * called from submit(Runnable).
     */
    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        return ListenableFutureTask.create(Executors.callable(runnable, obj));
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final ListenableFuture submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    /**
     * Same as submit(Callable) and submitListenable; all three go through newTaskFor(Callable).
     */
    public final ListenableFuture submitTask(Callable task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Appends the delegate's own toString in square brackets after Object's identity string.
        return super.toString() + "[" + this.delegate + "]";
    }

    /**
     * Like submit(Runnable), but the future yields obj, which newTaskFor(Runnable, Object) hands
     * to the task.
     */
    @Override // java.util.concurrent.AbstractExecutorService
    public final ListenableFuture submit(Runnable runnable, Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return ListenableFutureTask.create(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final ListenableFuture submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }
}
