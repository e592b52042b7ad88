package valvovia

/**
 * An item reported to an ItemChangeListener when it is added or removed.
 */
interface Item
