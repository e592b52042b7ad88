package valvovia

/**
 * The key state that ResultContinuation5 keeps between suspensions of FlagSource.resolve. Its only
 * use is as the type of that saved value.
 */
interface KeyState
