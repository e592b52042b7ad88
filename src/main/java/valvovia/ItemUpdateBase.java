package valvovia;

/**
 * Base type of the item updates (ItemUpdate).
 */
public abstract class ItemUpdateBase {
}
