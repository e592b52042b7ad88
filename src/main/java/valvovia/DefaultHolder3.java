/*
 * Stateless class with one shared instance held in INSTANCE.
 */
package valvovia;

public final class DefaultHolder3 {
    public static final DefaultHolder3 INSTANCE = new DefaultHolder3();
}
