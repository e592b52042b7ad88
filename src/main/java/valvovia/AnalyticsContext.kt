package valvovia

/**
 * The screen an analytics event is reported for: its url path and the query (such as "?sort=rating")
 * that was applied on it.
 */
data class AnalyticsContext @JvmOverloads constructor(
    val url: String,
    val query: String = "",
)
