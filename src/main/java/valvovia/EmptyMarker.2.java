package valvovia;

/**
 * Has no members; only its type identity can be used.
 */
public final class EmptyMarker {
}
