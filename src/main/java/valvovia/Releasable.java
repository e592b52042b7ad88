/*
 * Declares release(); DEFAULT_VALUE is an implementation whose release does nothing.
 */
package valvovia;

public interface Releasable {
    public static final Releasable DEFAULT_VALUE = () -> {};

    void release();
}
