/*
 * Caches the asynchronous read of stored config, so callers share one running or finished task.
 * fetchConfigTask starts a read on the given executor only when none exists or the last one
 * failed. readStoredConfig returns a successful cached result at once. Otherwise it waits up to
 * five seconds for the task and returns null on failure, interrupt or timeout.
 */
package valvovia;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class RemoteConfigStorage {
    public static final HashMap instances = new HashMap<>();
    public static final InlineExecutor DIRECT_EXECUTOR = new InlineExecutor(1);
    public final Executor executor;
    public final ConfigFileStorage storage;
    public TaskImpl cachedConfig;

    public RemoteConfigStorage(final Executor executor, final ConfigFileStorage storage) {
        super();
        this.executor = executor;
        this.storage = storage;
        this.cachedConfig = null;
    }

    public static Object awaitTask(final Task task) throws InterruptedException, ExecutionException, TimeoutException {
        // The same listener is registered three times on the task with the inline executor, and
        // the wait below relies on its latch.
        final AwaitListener listener = new AwaitListener(0);
        InlineExecutor directExecutor = DIRECT_EXECUTOR;
        task.d(directExecutor, listener);
        task.c(directExecutor, listener);
        task.a(directExecutor, listener);
        // Waits at most five seconds. On timeout the task keeps running and stays cached for the
        // next caller.
        if (!listener.latch.await(5L, TimeUnit.SECONDS)) {
            throw new TimeoutException("Task await timed out.");
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public final synchronized Task fetchConfigTask() {
        TaskImpl cached = this.cachedConfig;
        // Start a new read when nothing is cached or the previous read failed
        if (cached == null || cached.hasCompleted() && !this.cachedConfig.isSuccessful()) {
            Executor executor = this.executor;
            ConfigFileStorage storage = this.storage;
            this.cachedConfig = TaskRunner.callAsync(executor, new io.sentry.u5(1, storage));
        }
        return this.cachedConfig;
    }

    public final ConfigContainer readStoredConfig() {
        // Only the cache check holds the lock. The blocking wait happens outside it, so other
        // threads can still reach fetchConfigTask.
        synchronized (this) {
            TaskImpl cached = this.cachedConfig;
            if (cached != null && cached.isSuccessful()) {
                return (ConfigContainer) this.cachedConfig.getResult();
            }
        }
        try {
            return (ConfigContainer) awaitTask(fetchConfigTask());
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", e);
            return null;
        }
    }
}
