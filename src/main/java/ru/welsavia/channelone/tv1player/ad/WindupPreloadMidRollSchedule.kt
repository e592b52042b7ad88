/*
 * Converts the midroll position from milliseconds to whole seconds, then has the manager build the
 * ad SDK for this slot. Building it schedules the slot's ads.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.player.model.AdType

internal class WindupPreloadMidRollSchedule(
    private val manager: PlayerAdManagerImpl,
    private val adType: AdType,
    private val adObjects: List<AdObject>,
    private val positionMs: Long,
    private val slotIndex: Int?,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Floors rather than truncates, so 2500 ms gives 2 s and -1500 ms gives -2 s.
        val positionSec = floor(positionMs / 1000.0).toLong()
        // Building the slot's ad SDK schedules its ads.
        manager.buildSdk(adType, adObjects, positionSec, slotIndex)
    }
}
