package valvovia;

/**
 * Base type of the item wrappers (ItemWrapper2).
 */
public abstract class ItemWrapperBase {
}
