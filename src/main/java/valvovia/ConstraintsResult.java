package valvovia;

/**
 * Supertype of ConstraintsNotMet; it declares no members.
 */
public abstract class ConstraintsResult {
}
