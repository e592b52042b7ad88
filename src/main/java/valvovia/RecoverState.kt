package valvovia

/** A state of the account recovery flow. */
interface RecoverState
