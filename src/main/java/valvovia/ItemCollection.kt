package valvovia

/**
 * The collection a CollectionSupplier wraps in a one-element list. Its callers read no member of it.
 */
class ItemCollection
