/*
 * Converts an SDK ad entry into the tracker's ad tracking record, adding the ad type the caller
 * supplies.
 */
package ru.welsavia.channelone.tv1player.ad

import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData

import tv.valvoro.ads.entries.AdData

internal object AdTrackingMapper {
    /**
     * Copies the ad fields.
     */
    fun toTrackingData(ad: AdData, adType: AdType) =
        with(ad) {
            // adType is the only field not taken from AdData; it comes from the caller.
            AdTrackingData(
                adType = adType,
                vastUrl = vastUrl,
                contentUrl = contentUrl,
                contentType = contentType,
                bannerId = bannerId,
                adTrackingUrl = adTrackingUrl,
                adTrackingFailedHttpStatus = adTrackingFailedHttpStatus,
                erid = erid,
                requestAdCount = requestAdCount,
                playAdCount = playAdCount
            )
        }
}
