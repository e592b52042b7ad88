package valvovia;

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
 * ListenableTask by newTaskFor.
 */
public class DelegatingExecutorService extends AbstractExecutorService implements ListeningExecutor, AutoCloseable {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorService) {
        this.delegate = Objects.requireNonNull(executorService);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    public final ViewListener submitListenable(Callable callable) {
        // The cast holds because AbstractExecutorService builds every submitted task through
        // newTaskFor, which here returns ListenableTask.
        return (ViewListener) super.submit(callable);
    }

    @Override
    public final void close() {
        // Close never shuts down the common pool.
        if ((ExecutorService) this == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = isTerminated();
        if (terminated) {
            return;
        }
        boolean interrupted = false;
        // Shuts down, then waits in one-day steps until termination. The first interrupt escalates
        // to shutdownNow; later interrupts only keep the wait going.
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
        // The interrupt swallowed while waiting is restored so callers still see it.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Plain runnables go straight to the delegate without a ListenableTask wrapper.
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

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        return new ListenableTask(Executors.callable(runnable, obj));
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
    public final Future submit(Runnable runnable) {
        return (ViewListener) super.submit(runnable);
    }

    public final ViewListener submitTask(SubmittableTask task) {
        return (ViewListener) super.submit(task);
    }

    @Override // java.lang.Object
    public final String toString() {
        return super.toString() + "[" + this.delegate + "]";
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return (ViewListener) super.submit(runnable, obj);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return new ListenableTask(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final Future submit(Callable callable) {
        return (ViewListener) super.submit(callable);
    }
}
