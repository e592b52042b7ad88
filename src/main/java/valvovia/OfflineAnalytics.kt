package valvovia

/**
 * What an offline onboarding slide reports to analytics: the screen name its page views carry.
 */
data class OfflineAnalytics(
    val screenName: String = ""
) {
    companion object {
        /** A slide reported with an empty screen name. */
        val DEFAULT = OfflineAnalytics()
    }
}
