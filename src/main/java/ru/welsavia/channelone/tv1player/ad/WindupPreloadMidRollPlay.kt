/*
 * Plays an ad at the LongRef's current position, which is read only when invoke runs.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlin.jvm.internal.Ref

internal class WindupPreloadMidRollPlay(
    private val adSdkSync: VtvAdSdkSync,
    private val position: Ref.LongRef,
) {
    suspend operator fun invoke() {
        adSdkSync.playAd(position.element)
    }
}
