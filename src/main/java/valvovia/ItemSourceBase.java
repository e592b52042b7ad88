package valvovia;

/**
 * Base type of the item sources (ItemSource2).
 */
public interface ItemSourceBase {
}
