/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package valvovia;

public final class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
