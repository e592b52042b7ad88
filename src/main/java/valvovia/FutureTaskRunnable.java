/*
 * Runs a task and reports its outcome to a ResolvableFuture, with type choosing how success and
 * failure are reported.
 */
package valvovia;

import androidx.concurrent.futures.ResolvableFuture;

public final class FutureTaskRunnable implements Runnable {
    public final int type;
    public final Runnable task;
    public final ResolvableFuture future;

    public FutureTaskRunnable(Runnable runnable, ResolvableFuture memoryCacheHolder, int i) {
        this.type = i;
        this.task = runnable;
        this.future = memoryCacheHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Type 0 fails the future and rethrows, so the running thread sees the exception too.
            // Success leaves the future untouched.
            case 0:
                try {
                    this.task.run();
                    return;
                } catch (Exception e2) {
                    this.future.setException(e2);
                    throw e2;
                }
            // Type 1 fails the future but swallows the exception. Success leaves the future
            // untouched.
            case 1:
                try {
                    this.task.run();
                    return;
                } catch (Exception e3) {
                    this.future.setException(e3);
                    return;
                }
            // Any other type also completes the future with null on success. Only Exception is
            // caught, so an Error escapes without touching the future.
            default:
                try {
                    this.task.run();
                    this.future.set(null);
                    return;
                } catch (Exception e4) {
                    this.future.setException(e4);
                    return;
                }
        }
    }
}
