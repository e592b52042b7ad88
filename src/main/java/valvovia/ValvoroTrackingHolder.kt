package valvovia

/**
 * No cookies are sent and no user agent is set unless given.
 */
data class ValvoroTrackingHolder(
    val eventName: String,
    val trackingUrl: String,
    val trackingSendCookie: Boolean = false,
    val userAgent: String? = null
)
