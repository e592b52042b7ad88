package valvovia

public class ErrorLoggingViewModel(
    tracker: AnalyticsTracker,
    errorHandler: StringResolver
) : BaseViewModel() {
    init {
        // Logs one ERROR event on path "/" each time an instance is constructed.
        AnalyticsTracker.trackEvent(tracker, EventType4.ERROR, "/", ResolverCallback(12, errorHandler), 4)
    }
}
