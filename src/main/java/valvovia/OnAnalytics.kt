/*
 * Button analytics event carrying an action, button text, a text resource id and a click target.
 */
package valvovia

data class OnAnalytics(
    val action: EventType4,
    val buttonText: String,
    val textRes: Int,
    val name: ClickTarget
) : ButtonAnalyticsEvent
