// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): TaskUtil.
// Runs a task on a given looper's thread and waits for its result.
package com.npaw.core.util.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class TaskUtil {
    private TaskUtil() {}

    public static <T> T runSyncIn(Looper looper, Callable<T> task) throws Exception {
        if (looper == null || looper.getThread() == Thread.currentThread()) {
            return task.call();
        }
        FutureTask<T> future = new FutureTask<>(task);
        new Handler(looper).post(future);
        return future.get();
    }
}
