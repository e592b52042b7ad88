package valvovia

/**
 * The handler a [CafSenderClient] holds for its sender's events (its lateinit eventHandler). No
 * caller invokes a member on it, so it declares none.
 */
interface CafSenderEventHandler
