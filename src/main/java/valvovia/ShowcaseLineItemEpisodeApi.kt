/*
 * Declares a serializable episode line item with thirteen properties, each with a default. A
 * missing field becomes ContentType4.Unknown, VideoAssetsApi.EMPTY, an empty string, zero or
 * false, except ageRestrictions, which defaults to 18.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import kotlinx.serialization.Serializable

@Serializable
data class ShowcaseLineItemEpisodeApi(
    val id: Long = 0L,
    val type: ContentType4 = ContentType4.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Long = 0L,
    val durationMs: Double = 0.0,
    val videoPublished: Boolean = false,
    val episodeNumber: Int = 0,
    val seasonNumber: Int = 0
) : ShowcaseLineItemApi2
