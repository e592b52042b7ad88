package valvovia;

/**
 * Base of the vector-image nodes that name their element type, such as {@link TextPath}.
 */
public abstract class PathBase {
    public abstract String getTypeName();
}
