package valvovia;

/**
 * The primary result item that a ResultPair stores as its first part.
 */
public interface PrimaryResultItem extends ResultItem {
}
