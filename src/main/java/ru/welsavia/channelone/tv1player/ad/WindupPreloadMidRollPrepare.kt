/*
 * Suspends while the SDK prepares an ad, and does not keep the returned value.
 */
package ru.welsavia.channelone.tv1player.ad

internal class WindupPreloadMidRollPrepare(
    private val adSdkSync: VtvAdSdkSync
) {
    suspend operator fun invoke() {
        adSdkSync.prepareAd()
    }

}
