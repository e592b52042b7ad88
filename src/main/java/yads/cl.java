package yads;

/**
 * The minified SDK class that nsk's DispatchRunnable takes as a target: written from that caller,
 * which hands it a flag.
 */
public interface cl {
    void a(boolean flag);
}
