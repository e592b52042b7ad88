package valvovia

/**
 * The source value a Holder2 keeps.
 */
interface ValueSource
