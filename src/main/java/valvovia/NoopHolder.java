/*
 * A stateless ValueMarker whose private constructor leaves INSTANCE as its only instance.
 */
package valvovia;

public final class NoopHolder implements ValueMarker {
    public static final NoopHolder INSTANCE = new NoopHolder();
    private NoopHolder() {}
}
