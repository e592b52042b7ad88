package valvovia

/**
 * The player view model names the tracked content [TrackingEntity]; this name points at it.
 */
typealias TrackedContent = TrackingEntity
