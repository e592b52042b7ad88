package valvovia;

/**
 * Declares no members of its own; it only tags a GestureBase type.
 */
public interface GestureSource extends GestureBase {
}
