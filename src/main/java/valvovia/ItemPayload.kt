package valvovia

/**
 * The payload carried beside an item's identity (ItemKey); it takes no part in equality.
 */
interface ItemPayload
