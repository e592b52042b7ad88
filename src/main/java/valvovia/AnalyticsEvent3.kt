package valvovia

/**
 * Written from its one built caller (nsk's DeferredAction, action 4): one event's time, its int
 * value, and the kind of event.
 */
class AnalyticsEvent3(
    @JvmField val eventTime: TransitionSpec,
    @JvmField val value: Int,
    @JvmField val kind: Int,
)
