package valvovia;

/**
 * Listener side of an ad session's VAST loading; MessageCallbacks extends it.
 */
public interface VastLoaderListener {
}
