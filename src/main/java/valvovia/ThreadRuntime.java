package valvovia;

/**
 * The runtime a {@link ThreadHost} runs in; uncaught thread errors go to its error listener.
 */
public final class ThreadRuntime {
    public final UncaughtErrorListener errorListener;

    public ThreadRuntime(UncaughtErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
