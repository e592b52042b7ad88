package valvovia

/** The analytics action of an event; one thing with [com.belroro.utils.analytics.models.AnalyticsAction]. */
typealias EventType4 = com.belroro.utils.analytics.models.AnalyticsAction
