package valvovia

/**
 * Content handed to the player's analytics trackers at the start of a session.
 */
interface TrackingItem
