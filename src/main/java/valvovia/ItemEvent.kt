package valvovia

/**
 * An event raised on a list item (a click or a long click); its handlers dispatch on the concrete
 * type.
 */
interface ItemEvent
