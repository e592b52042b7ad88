package valvovia


import ru.welsavia.channelone.tv1player.url.Mustache
public class ErrorReporter(val config: PlayerSession) : ApiErrorReporter {
    var reporter: AdTrackingReporter? = null

    public fun reportError(
            url: String?,
            error: Throwable?,
    ) {
        // With no reporter attached, the error is dropped.
        val reporter = this.reporter ?: return

        val demoReport = AdTrackingReporter.createEvent("apierror")
        val params = demoReport.params
        params[Mustache.ERROR_ID] = ErrorCode.API2PE.code.toString()
        params[Mustache.ERROR_TITLE] = "Response data parse error"
        if (error != null) {
            demoReport.setErrorAdvert(error)
        }
        var apiUrl = url
        if (apiUrl == null) {
            apiUrl = "UNKNOWN_URL"
        }
        // A null url is reported as "UNKNOWN_URL". An empty url leaves API_URL unset.
        if (apiUrl.length > 0) {
            params[Mustache.API_URL] = apiUrl
        }
        demoReport.setBufferingStats(reporter.playerSession)

        // The event goes to both the general tracking URLs and the current tracker's URLs.
        reporter.sendEvents(
            reporter.getTrackingEvents().urls + reporter.eventTrackers.current.urls,
            demoReport
        )
    }

    companion object

}
