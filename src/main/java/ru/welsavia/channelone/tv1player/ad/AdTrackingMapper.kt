package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData

import tv.valvoro.ads.entries.AdData

internal object AdTrackingMapper {
    /**
     * Copies the ad fields. Sequence number is always 1 and isVpaidAd is always false here.
     */
    fun toTrackingData(ad: AdData, adType: AdType) =
        with(ad) {
            AdTrackingData(
                adType = adType,
                vastUrl = vastUrl,
                contentUrl = contentUrl,
                contentType = contentType,
                bannerId = bannerId,
                adTrackingUrl = adTrackingUrl,
                adTrackingFailedHttpStatus = adTrackingFailedHttpStatus,
                sequenceNumber = 1,
                erid = erid,
                isVpaidAd = false,
                requestAdCount = requestAdCount,
                playAdCount = playAdCount
            )
        }
}
