package ru.welsavia.channelone.tv1player.api.model

import ru.welsavia.channelone.tv1player.player.model.AdType

/**
 * Only streamsApiUrl is required; the V2 and DVR stream URLs, like the DVR ad URL, may be null.
 */
data class Orbit(

    val restrictionsApiUrl: String,
    val timezones: ArrayList<Any?>,
    val regionIsoCode: ArrayList<Any?>,
    val geoNameIds: ArrayList<Any?>,
    val adInjectionsUrl: String, // вставки рекламы
    val epgApiUrl: String,
    val streamsApiUrl: String, // ссылка на получение прямого эфира
    val streamsApiV2Url: String?, // ссылка другой версии на получение прямого эфира
    val streamsApiDvrUrl: String?, // ссылка на получение двр
    val title: String,
    val tnsHeartbeatUrl: String,
    val epgId: Int,
    val adSkipButtonDisabledPositions: List<AdType>?,
    val dvrAdInjectionsUrl: String?,

) {
    companion object
}
