package valvovia;

/**
 * The handler that ClassHandlerPair holds for a class; it declares no members.
 */
public interface ClassHandler {
}
