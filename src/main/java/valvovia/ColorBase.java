package valvovia;

/**
 * Supertype of ColorHolder; it declares no members.
 */
public abstract class ColorBase {
}
