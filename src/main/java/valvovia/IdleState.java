/*
 * Shares one INSTANCE of an otherwise empty DimenResolver subclass.
 */
package valvovia;

public final class IdleState extends DimenResolver {
    public static final IdleState INSTANCE = new IdleState();
}
