package valvovia;

/**
 * Supertype of GestureSource; it declares no members.
 */
public interface GestureBase {
}
