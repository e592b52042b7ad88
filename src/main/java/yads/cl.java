package yads;

/**
 * The minified SDK class that nsk's DispatchRunnable takes as a target: written from that caller,
 * which hands it a flag, and from DelayedCallRunnable, which hands it a time in milliseconds.
 */
public interface cl {
    void a(boolean flag);

    void a(long timeMillis);
}
