package valvovia;

/**
 * Supertype of the path segments (ArcToSegment, RelativeReflectiveCurve); holds the flags each
 * passes up.
 */
public abstract class PathSegment {
    public final int flags;

    public PathSegment(int flags) {
        this.flags = flags;
    }
}
