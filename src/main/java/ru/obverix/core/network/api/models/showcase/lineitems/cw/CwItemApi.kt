/*
 * Describes a serializable item that exposes video assets, a thumbnail URL and a CwItemTypeApi
 * type, along with nested season, channel, episode and parent records. Every field of the nested
 * records has a default, so a missing JSON key decodes to zero, an empty string or false. Each
 * record also offers a default-built EMPTY instance.
 */
package ru.obverix.core.network.api.models.showcase.lineitems.cw

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Serialization goes through CwItemApiSerializer, so that class decides which concrete
 * implementation is produced.
 */
@Serializable(with = CwItemApiSerializer::class)
interface CwItemApi {
    val assets: VideoAssetsApi
    val thumbnailUrl: String
    val type: CwItemTypeApi

    @Serializable
    data class SeasonApi(
        val id: Int = 0,
        val number: Int = 0,
    ) {
        companion object {
            /**
             * EMPTY equals SeasonApi(), which has id 0 and number 0, and its internal visibility
             * keeps it inside this module.
             */
            internal val EMPTY = SeasonApi()
        }
    }

    @Serializable
    data class ChannelApi(
        val id: Long = 0,
        val title: String = "",
        val slug: String = "",
    ) {
        companion object {
            internal val EMPTY = ChannelApi()
        }
    }

    @Serializable
    data class EpisodeApi(
        val id: Long = 0,
        val number: Int = 0,
        val duration: Double = 0.0,
        val progressPercent: Double = 0.0,
        val watched: Boolean = false,
        val position: Double = 0.0,
    ) {
        companion object {
            internal val EMPTY = EpisodeApi()
        }
    }

    @Serializable
    data class ParentApi(
        val id: Long = 0,
        val type: VideoTypeApi = VideoTypeApi.Unknown,
        val title: String = "",
        val slug: String = "",
    ) {
        companion object {
            internal val EMPTY = ParentApi()
        }
    }
}
