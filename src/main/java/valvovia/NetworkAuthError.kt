package valvovia

/**
 * An auth call that failed before any HTTP answer (no connection, timeout). AuthRepository
 * falls back to cached data on this error only.
 */
class NetworkAuthError(cause: Throwable) : RuntimeException(cause.message, cause)
