package valvovia

/**
 * A request that io.sentry.r2 holds and hands back unchanged; r2 uses no member of it.
 */
abstract class HttpRequest
