package valvovia;

/**
 * An item carried by an ItemUpdate.
 */
public interface UpdatedItem {
}
