package com.belroro.core.network.api.models.tv

/**
 * A TV channel as the app uses it, made from TvChannelApi by getTvChannelDomain: uuid is always set
 * and each stream url is wrapped in a MediaStream.
 */
data class TvChannelDomain(
    val uuid: String,
    val tag: Int,
    val title: String?,
    val streams: List<MediaStream>,
    val thumbUrl: String?,
    val thumbLargeUrl: String?,
    val allowed: Boolean,
    val broadcastChannelId: String?,
    val labelItem: String?,
) {
    data class MediaStream(val url: String)
}
