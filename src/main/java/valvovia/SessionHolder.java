/*
 * Keeps one SessionState as a fixed delegate.
 */
package valvovia;

public final class SessionHolder {
    public final SessionState delegate;

    public SessionHolder(SessionState delegate) {
        this.delegate = delegate;
    }
}
