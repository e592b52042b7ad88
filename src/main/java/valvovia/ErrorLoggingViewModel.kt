/*
 * Logs one full-screen error analytics event when the view model is built, under the "/" path,
 * carrying the rooted-device error text and a null error code; the view model keeps no state of
 * its own.
 */
package valvovia

import com.belroro.R
import com.belroro.utils.analytics.models.AnalyticsErrorType

public class ErrorLoggingViewModel(
    tracker: AnalyticsTracker,
    errorHandler: StringResolver
) : BaseViewModel() {
    init {
        tracker.trackEvent(EventType4.ERROR, "/", extraAttr = {
            linkedMapOf<String, Any?>(
                "errorCode" to null,
                "errorText" to errorHandler.getString(R.string.error_rooted_device),
                "errorType" to AnalyticsErrorType.FullScreen
            )
        })
    }
}
