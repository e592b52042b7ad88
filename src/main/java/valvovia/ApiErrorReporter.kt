package valvovia

/**
 * Supertype of [ErrorReporter]. No caller uses a member of it, so it declares none.
 */
interface ApiErrorReporter
