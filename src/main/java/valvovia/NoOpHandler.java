/*
 * Shared SdkEventHandler declaring no methods; the private constructor keeps instance unique.
 */
package valvovia;

public final class NoOpHandler implements SdkEventHandler {
    public static final NoOpHandler instance = new NoOpHandler();

    private NoOpHandler() {
    }
}
