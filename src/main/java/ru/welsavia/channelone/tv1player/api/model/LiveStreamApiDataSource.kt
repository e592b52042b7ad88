/*
 * Holds the urls a live stream draws on for streams, DVR, HLS, EPG, ad injections and ad
 * restrictions. It also holds the ad types whose skip button is disabled. Nullable fields may be
 * absent.
 */
package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.AdType

data class LiveStreamApiDataSource(
    val streamsApiUrl: String,
    val streamsApiDvrUrl: String?,
    val apiUrls: List<String>,
    val apiHlsUrl: String,
    val apiHlsUrls: List<String>,
    val epgUrl: String,
    val adInjectionsScheduleUrl: String?,
    val adRestrictionsApiUrl: String,
    val adSkipButtonDisabledPositions: List<AdType>?,
    val dvrAdInjectionsUrl: String?
)
