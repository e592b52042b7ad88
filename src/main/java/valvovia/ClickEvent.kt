package valvovia

/**
 * A click on a screen element (a collection item, an e-mail link, a partner button); its handlers
 * dispatch on the concrete type.
 */
interface ClickEvent
