/*
 * Models a TV channel as read from the network and turns it into the domain TvChannelDomain. The
 * outer class and the nested BroadcastApi each use a custom serializer, while ChannelGroupApi uses
 * the generated one and holds a list of channels with a length. getTvChannelDomain copies the
 * channel fields across, requires a uuid and wraps stream URLs in MediaStream objects.
 */
package com.belroro.core.network.api.models.tv

import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import valvovia.BroadcastApiSerializer
import valvovia.TvChannelApiSerializer

@Serializable(with = TvChannelApiSerializer::class)
internal class TvChannelApi {

    @Serializable(with = BroadcastApiSerializer::class)
    data class BroadcastApi(
        val channelUUID: String,
        val showtime: String,
        val endtime: String,
        val title: String,
        val description: String,
        val genre: String?,
        val exclude: Boolean,
        val startDate: String,
        val endDate: String,
        val programIcon: String,
        val program_icon: String?,
        val programStartTime: String
    ) {
        /**
         * Both parsed times are transient and start as null, and nothing in this class sets them,
         * so readers must handle null.
         */
        @Transient
        val parsedShowTime: Calendar? = null

        @Transient
        val parsedEndTime: Calendar? = null
    }


    @Serializable
    data class ChannelGroupApi(
        val channels: List<TvChannelApi>,
        val length: Int
    )

    /**
     * Throws IllegalStateException when uuid is null. A null streams list becomes an empty list,
     * and two URLs yield two MediaStream entries. The broadcast, recordAllow and type fields are
     * not carried over.
     */
    fun getTvChannelDomain() = TvChannelDomain(
        uuid = checkNotNull(uuid),
        tag = tag,
        title = title,
        streams = streams?.map { url ->
            TvChannelDomain.MediaStream(url = url)
        }.orEmpty(),
        thumbUrl = thumbUrl,
        thumbLargeUrl = thumbLargeUrl,
        allowed = allowed,
        broadcastChannelId = broadcastChannelId,
        labelItem = labelItem
    )

    val uuid: String? = null
    val title: String? = null
    val thumbUrl: String? = null
    val thumbLargeUrl: String? = null
    val broadcast: BroadcastApi? = null
    val tag: Int = 0
    val allowed: Boolean = false
    val broadcastChannelId: String? = null
    val labelItem: String? = null
    val recordAllow: Boolean = false
    val type: GroupTypeApi? = null

    /**
     * Marked transient and initialised to null; getTvChannelDomain maps null to an empty stream
     * list.
     */
    @Transient
    val streams: List<String>? = null
}
