/*
 * A stateless singleton: one shared INSTANCE, and no other instances.
 */
package valvovia;

public final class DefaultHolder {

    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
    }
}
