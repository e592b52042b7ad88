/*
 * Models an editors' selection showcase item decoded with kotlinx.serialization, exposing id and
 * type through ShowcaseLineItemApi. Every property has a default, so a missing key falls back to
 * zero, an empty string, an EMPTY nested model, VideoTypeApi.Unknown or an age restriction of 18.
 * durationMs is read from the "duration_ms" key, separately from duration.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.BadgeApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * Showcase line item of the editors' selection.
 */
@Serializable
public data class ShowcaseLineItemEditorsApi(
    override val id: Long = 0,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val url: String = "",
    val webUrl: String = "",
    val playbackUrl: String = "",
    val ageRestrictions: Int = 18,
    val duration: Long = 0,
    @SerialName(value = "duration_ms")
    val durationMs: Long = 0,
    val videoPublished: Boolean = false,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val liveBroadcast: LiveBroadCastApi = LiveBroadCastApi.EMPTY,
    val badge: BadgeApi = BadgeApi.EMPTY
) : ShowcaseLineItemApi {
    public companion object {
        /**
         * EMPTY is built entirely from those defaults, giving one shared placeholder item.
         */
        val EMPTY = ShowcaseLineItemEditorsApi()
    }
}
