package valvovia;

/**
 * An item held by ItemWrapper2.
 */
public interface WrappedItem {
}
