/*
 * Builds an "apierror" tracking report for a failed API call and sends it through an attached
 * ValvoroStatisticTracker, which must be assigned to reporter before anything is sent.
 */
package valvovia


import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.url.Mustache
public class ErrorReporter(val config: TimeCountsResolver) : ApiErrorReporter {
    var reporter: ValvoroStatisticTracker? = null

    public fun reportError(
            url: String?,
            error: Throwable?,
    ) {
        // While reporter is null the call returns without building a report.
        val reporter = this.reporter ?: return

        val demoReport = ValvoroStatisticTracker.createContainer("apierror")
        val params = demoReport.values
        params[Mustache.ERROR_ID] = ErrorId.API2PE.errorId.toString()
        params[Mustache.ERROR_TITLE] = "Response data parse error"
        if (error != null) {
            demoReport.putErrorDetails(error)
        }
        // A null url is reported as UNKNOWN_URL, while an empty string leaves API_URL unset.
        var apiUrl = url
        if (apiUrl == null) {
            apiUrl = "UNKNOWN_URL"
        }
        if (apiUrl.length > 0) {
            params[Mustache.API_URL] = apiUrl
        }
        // Time counts come from the reporter's own resolver, not from config.
        demoReport.loadTimeCounts(reporter.timeCountsResolver)

        // The report goes to the API error URLs from both the events info and the tracking info,
        // joined into one list.
        reporter.sendTracking(
            reporter.getEventsInfo().apiErrorUrls + reporter.trackingInfo.events.apiErrorUrls,
            demoReport
        )
    }

    companion object

}
