package valvovia

/** Reports where an install came from and which deep link opened the app. */
interface AttributionTracker
