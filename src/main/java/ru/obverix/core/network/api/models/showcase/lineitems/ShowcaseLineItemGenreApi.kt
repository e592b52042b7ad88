/*
 * Holds one genre entry of a showcase line for kotlinx.serialization; every property has a
 * default, so absent JSON keys yield zero, empty or Unknown values instead of errors, and color is
 * read from the backgroundColor key.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class ShowcaseLineItemGenreApi(
    override val id: Long = 0L,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val contentType: GenresItemContentTypeApi = GenresItemContentTypeApi.Unknown,
    @SerialName("backgroundColor") val color: String = "#00000000",
) : ShowcaseLineItemApi {

    companion object {
        /**
         * Built only from defaults, so by data-class equality it matches any entry decoded from an
         * empty JSON object.
         */
        val EMPTY = ShowcaseLineItemGenreApi()
    }
}
