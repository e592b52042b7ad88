/*
 * Sets the manager's ad timeline position from the injection's start timestamp for catch-up
 * midrolls, and passes null for every other ad type. As a suspend CoroutineScope extension, it has
 * to be invoked from within a scope.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlinx.coroutines.CoroutineScope
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.player.model.AdType

internal class WindupPreloadMidRollCatchup(
    private val adType: AdType,
    private val adInjection: AdInjection,
    private val manager: PlayerAdManagerImpl
) {
    suspend operator fun CoroutineScope.invoke() {
        // Only catch-up midrolls carry a position; other types reset it
        val catchupPositionSnapshot = if (adType == AdType.CATCHUP_MIDROLL) adInjection.startTimestampMs else null
        manager.timeline.setPosition(catchupPositionSnapshot)
    }
}
