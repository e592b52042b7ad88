package ru.welsavia.channelone.tv1player.epg.model

/**
 * Recording of a programme for catch-up viewing.
 *
 * @property duration Length in minutes.
 * @property streamsApiVodUrl Streams API address of the recording; empty when there is none.
 * @property posterUrl Poster image, the channel default when the programme has none.
 * @property rating Russian age rating of the programme, if any.
 * @property inProgress Whether the programme is still on air.
 */
data class Vod(
    val duration: Int,
    val streamsApiVodUrl: String,
    val posterUrl: String,
    val rating: String?,
    val inProgress: Boolean
)
