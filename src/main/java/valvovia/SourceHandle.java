package valvovia;

/**
 * A handle on one source, as ScopedSource wraps it and a wrapped source's lookup returns it.
 */
public interface SourceHandle {
}
