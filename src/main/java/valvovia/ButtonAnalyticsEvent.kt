package valvovia

/**
 * A button event reported to analytics; OnAnalytics carries the event type, the button text and
 * the click target.
 */
interface ButtonAnalyticsEvent
