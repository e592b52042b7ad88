package valvovia

/**
 * The build's names that [AnalyticsTracker] writes into every event: the application id and
 * flavor (the event URL's base, "applicationId.flavor"), the OS platform name and the client
 * vendor name.
 */
class SdkConfig(
    val applicationId: String,
    val flavor: String,
    val platform: String,
    val vendor: String,
)
