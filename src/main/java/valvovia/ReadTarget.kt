package valvovia

/**
 * The target that ReadContinuation keeps between suspensions of ReadOwner.read. Its only use is as
 * the type of that saved value.
 */
interface ReadTarget
