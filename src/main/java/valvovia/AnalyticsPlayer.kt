package valvovia

/**
 * Written from its one built caller (nsk's DeferredAction, action 4): it gives the event time for
 * an event, then sends the event under a type code.
 */
interface AnalyticsPlayer {
    fun getEventTime(): TransitionSpec

    fun sendEvent(eventTime: TransitionSpec, type: Int, event: Any)
}
