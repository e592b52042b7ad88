/*
 * Stateless singleton whose only member is INSTANCE.
 */
package valvovia;

public final class PayloadLogger {
    public static final PayloadLogger INSTANCE = new PayloadLogger();

    private PayloadLogger() {
    }
}
