/*
 * Holds the mapped event URLs together with the heartbeat periods and the failed-tracking send
 * frequency. It compares by value, like a data class, so two configs with equal contents are equal
 * and hash alike.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

class TrackingInfo(
    val events: EventsInfo,
    val heartbeatPeriodSec: Long,
    val heartbeatTnsPeriodSec: Long,
    val adTrackingFailedSendingFrequency: Int?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingInfo) return false

        if (events != other.events) return false
        if (heartbeatPeriodSec != other.heartbeatPeriodSec) return false
        if (heartbeatTnsPeriodSec != other.heartbeatTnsPeriodSec) return false
        if (adTrackingFailedSendingFrequency != other.adTrackingFailedSendingFrequency) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31 in the same order that equals checks them; a null
     * frequency contributes 0.
     */
    override fun hashCode(): Int {
        var result = events.hashCode()
        result = 31 * result + heartbeatPeriodSec.hashCode()
        result = 31 * result + heartbeatTnsPeriodSec.hashCode()
        result = 31 * result + (adTrackingFailedSendingFrequency?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackingInfo(events=$events, heartbeatPeriodSec=$heartbeatPeriodSec, heartbeatTnsPeriodSec=$heartbeatTnsPeriodSec, adTrackingFailedSendingFrequency=$adTrackingFailedSendingFrequency)"
    }

    companion object
}
