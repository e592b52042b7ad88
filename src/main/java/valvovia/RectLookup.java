package valvovia;

/**
 * Looks up the bounds of the items that RectPositionComparator orders.
 */
public interface RectLookup {
}
