package valvovia;

/**
 * The owner of an AbstractTextItem row.
 */
public interface ItemOwner {
}
