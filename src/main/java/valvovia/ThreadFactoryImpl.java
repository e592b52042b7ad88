/*
 * Thread factory whose variant sets the thread name: 0 names threads glide-active-resources, 1
 * leaves the default name, and any other value names them fonts-androidx. Every thread wraps its
 * task so that it first drops to background priority.
 */
package valvovia;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryImpl implements ThreadFactory {
    public final int variant;

    public ThreadFactoryImpl(int i) {
        this.variant = i;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.variant) {
            case 0:
                return new Thread(backgroundRunnable(runnable), "glide-active-resources");
            case 1:
                return new Thread(backgroundRunnable(runnable));
            default:
                return new Thread(backgroundRunnable(runnable), "fonts-androidx");
        }
    }

    /** Runs runnable at background thread priority, as each of these threads does first. */
    private static Runnable backgroundRunnable(Runnable runnable) {
        return () -> {
            // This runs inside run(), so the priority applies to the new thread and not to the
            // thread that called newThread.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        };
    }
}
