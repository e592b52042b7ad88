package ru.welsavia.channelone.tv1player.ad

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Like the check classes, but prepareAd runs inside manager.awaitStatistic instead of being called
 * directly.
 */
internal class TryShowPreRollSlotResult(
    private val manager: PlayerAdManagerImpl,
    private val resultHolder: Ref.BooleanRef,
    private val adSdkSync: VtvAdSdkSync
) { suspend operator fun CoroutineScope.invoke() =
        manager.awaitStatistic { resultHolder.element = adSdkSync.prepareAd() }
    }
