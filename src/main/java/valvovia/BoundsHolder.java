package valvovia;

/**
 * An item with on-screen bounds, ordered by RectPositionComparator.
 */
public interface BoundsHolder {
    /** Writes this item's bounds into the given rect. */
    void getBounds(android.graphics.Rect outBounds);
}
