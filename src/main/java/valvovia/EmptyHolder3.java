/*
 * Stateless class whose shared instance is kept in INSTANCE.
 */
package valvovia;

public final class EmptyHolder3 {
    public static final EmptyHolder3 INSTANCE = new EmptyHolder3();
}
