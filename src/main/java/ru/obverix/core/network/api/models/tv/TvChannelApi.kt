/*
 * Models a TV channel payload for kotlinx.serialization, with a default for every field so that
 * keys missing from the JSON fall back to empty values. A channel nests its group, its current
 * broadcast and a list of broadcasts. Opt-in is needed because kotlin.time Clock and Instant are
 * experimental.
 */
@file:OptIn(ExperimentalTime::class)

package ru.obverix.core.network.api.models.tv

import kotlin.time.ExperimentalTime
import kotlin.time.Clock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant
import valvovia.TimestampSerializer
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class TvChannelApi(
    val id: Long = 0L,
    val type: VideoTypeApi = VideoTypeApi.TvChannel,
    val title: String = "",
    val description: String = "",
    @SerialName("group")
    val channelGroup: ChannelGroupApi = ChannelGroupApi.EMPTY,
    val logo: String = "",
    val smallLogo: String = "",
    val noTrimLogo: String = "",
    @SerialName("valvoroAndroidUrl")
    val valvoroUrl: String = "",
    val current: BroadcastApi = BroadcastApi.EMPTY,
    val broadcasts: List<BroadcastApi> = emptyList(),
    val valvoroVlight: String = "",
    val slug: String = ""
) {

    /**
     * The JSON key "slug" is read into groupType, which falls back to Unknown when the key is
     * absent.
     */
    @Serializable
    data class ChannelGroupApi(
        val id: Long = 0L,
        val title: String = "",
        @SerialName("slug")
        val groupType: GroupTypeApi = GroupTypeApi.Unknown,
        val order: Long = 0L
    ) {

        internal companion object {
            /**
             * Shared instance used as the default for channelGroup.
             */
            val EMPTY = ChannelGroupApi()
        }
    }

    @Serializable
    data class BroadcastApi(
        val id: Long = 0L,
        val title: String = "",
        val description: String = "",
        @Serializable(with = TimestampSerializer::class)
        val startTime: Instant = Clock.System.now(),
        @Serializable(with = TimestampSerializer::class)
        val endTime: Instant = Clock.System.now(),
        val thumbnail: String = "",
        val seasonNumber: Int = 0,
        val episodeNumber: Int = 0
    ) {

        internal companion object {
            /**
             * Shared default for current, so its times stay fixed at the moment this companion was
             * first initialized.
             */
            val EMPTY = BroadcastApi()
        }
    }

    companion object {
        private val EMPTY = TvChannelApi()
    }
}
