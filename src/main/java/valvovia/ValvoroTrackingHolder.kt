package valvovia

/**
 * This is the ru.welsavia.channelone.tv1player.tracker.internal.model ValvoroTrackingHolder; this name points at it.
 */
internal typealias ValvoroTrackingHolder = ru.welsavia.channelone.tv1player.tracker.internal.model.ValvoroTrackingHolder
