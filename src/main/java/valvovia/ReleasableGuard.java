/*
 * Tracks release with a volatile flag, and checkNotReleased reports "Already released" through
 * ErrorReporter2 once released is set.
 */
package valvovia;

public final class ReleasableGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) {
            ErrorReporter2.fail("Already released");
        }
    }
}
