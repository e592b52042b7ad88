/*
 * Wraps a PlayBackEntity so it can be used as a TrackingItem.
 */
package valvovia

data class TrackingEntity(val entity: PlayBackEntity) : TrackingItem
