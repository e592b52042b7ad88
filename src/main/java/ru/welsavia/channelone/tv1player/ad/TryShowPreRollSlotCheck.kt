/*
 * Runs the SDK's prepareAd and stores its Boolean result in the shared holder, which the caller
 * reads after invoke returns.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.jvm.internal.Ref

internal class TryShowPreRollSlotCheck(
    private val resultHolder: Ref.BooleanRef,
    private val adSdkSync: VtvAdSdkSync
) {
    suspend operator fun invoke() {
        resultHolder.element = adSdkSync.prepareAd()
    }
}
