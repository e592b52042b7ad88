package valvovia

/** An event of the support contacts screen. */
interface ContactsEvent
