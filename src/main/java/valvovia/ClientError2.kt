package valvovia

/**
 * Cause of an HTTP error answered with a status below 500 (the counterpart of [ServerError2]).
 * Two instances are equal exactly when their codes match.
 */
data class ClientError2(@JvmField val code: Int) : Tag
