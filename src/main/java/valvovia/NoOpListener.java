/*
 * Provides a ProgressSource whose release does nothing, for callers needing a placeholder.
 */
package valvovia;

public final class NoOpListener implements ProgressSource {
    @Override
    public final void release() {
    }
}
