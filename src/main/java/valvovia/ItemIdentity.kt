package valvovia

/**
 * The identity of a keyed item: the only part of ItemKey that decides equality and hashing.
 */
internal interface ItemIdentity
