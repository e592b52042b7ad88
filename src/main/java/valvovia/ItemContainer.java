package valvovia;

/**
 * Supertype of ImmutableItemList; it declares no members.
 */
public abstract class ItemContainer {
}
