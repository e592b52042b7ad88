package valvovia;

/**
 * Owner of the threads that {@link CrashHandler} watches: it hands uncaught errors to its runtime.
 */
public final class ThreadHost {
    public final ThreadRuntime runtime;

    public ThreadHost(ThreadRuntime runtime) {
        this.runtime = runtime;
    }
}
