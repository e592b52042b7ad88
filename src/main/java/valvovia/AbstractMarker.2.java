package valvovia;

/**
 * Abstract base with no members.
 */
public abstract class AbstractMarker {
}
