/*
 * Tracking settings: event info, three heartbeat periods in seconds and a nullable
 * adTrackingFailedSendingFrequency.
 */
package valvovia

import ru.welsavia.channelone.tv1player.tracker.internal.model.EventsInfo

data class TrackingInfo(
    val events: EventsInfo,
    val heartbeatPeriodSec: Long,
    val heartbeatTnsPeriodSec: Long,
    val heartbeatMediascope2021PeriodSec: Long,
    val adTrackingFailedSendingFrequency: Int?
) {

    companion object {
    }
}
