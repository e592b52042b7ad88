package valvovia

/** The state of the analytics card screen; it starts empty and carries nothing yet. */
class AnalyticsState
