/*
 * Routes an uncaught exception on any thread to the owner's runtime error listener, passing the
 * thread's name and the throwable.
 */
package valvovia;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final ThreadHost owner;

    public CrashHandler(ThreadHost owner) {
        this.owner = owner;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        this.owner.runtime.errorListener.onUncaughtError(thread.getName(), th);
    }
}
