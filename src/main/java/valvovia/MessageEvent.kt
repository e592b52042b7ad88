package valvovia

/** The events of the payment form's messages. */
interface MessageEvent
