/*
 * View model that holds only a playback controller and an analytics tracker.
 */
package valvovia

class EventRouter(
    val router: PlaybackController,
    val listener: AnalyticsTracker
) : BaseViewModel()
