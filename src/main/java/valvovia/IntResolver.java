package valvovia;

/**
 * Resolves an int for one lazy-list item from the measure scope, the item's index and its size.
 */
public interface IntResolver {
    int resolve(LazyMeasureScope listScope, int itemIndex, int itemSize);
}
