/*
 * Turns a click on a screen item into an analytics event. handleClick collects the screen type,
 * item index, target value and an optional label into a property map and sends it to the tracker
 * as a CLICK event. The class also holds a state flow starting at Empty and a shared flow of Unit
 * effects, each exposed read-only.
 */
package valvovia

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tracks clicks on the screen and forwards them to analytics.
 */
class ClickTrackingViewModel(
    val scope: TabNavigator,
    val analytics: ViewStateHandler,
    val config: FlagStoreDelegate,
    val tracker: AnalyticsTracker,
    val repository: BillingRepository2
) : BaseViewModel() {

    var task: ScreenTask? = null

    val _events = MutableStateFlow<OnBoardingOfflineState>(OnBoardingOfflineState.Empty)
    val events: StateFlow<OnBoardingOfflineState> = _events.asStateFlow()
    val _effects = MutableSharedFlow<Unit>()
    val effects: SharedFlow<Unit> = _effects.asSharedFlow()

    fun handleClick(item: ScreenItem, target: ClickTarget, label: String) {
        val eventName = item.screen.type
        // The spread adds a "text" entry only for a non-empty label, so an empty label yields
        // three properties instead of four.
        val properties =
            mapOf<String, Any>(
                "screenType" to eventName,
                "index" to item.index,
                "name" to target.value,
                *if (label.isNotEmpty()) arrayOf("text" to label) else emptyArray<Pair<String, String>>()
            )
        tracker.track(
            type = EventType4.CLICK,
            origin = AnalyticsOrigin.current(),
            payload = EventPayload(20, properties)
        )
    }
}
