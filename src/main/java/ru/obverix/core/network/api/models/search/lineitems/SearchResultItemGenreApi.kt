/*
 * Models one genre entry of a search result for kotlinx.serialization; every property has a
 * default, so fields absent from the JSON decode to those values, and id satisfies
 * SearchResultItemApi.
 */
package ru.obverix.core.network.api.models.search.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.VideoTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.GenresItemContentTypeApi

/**
 * The JSON field backgroundColor fills the color property.
 */
@Serializable
data class SearchResultItemGenreApi(
    override val id: Long = 0,
    val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val assets: VideoAssetsApi = VideoAssetsApi.EMPTY,
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val contentType: GenresItemContentTypeApi = GenresItemContentTypeApi.Unknown,
    @SerialName("backgroundColor")
    val color: String = "#00000000"
) : SearchResultItemApi {

    companion object {
        /**
         * Built wholly from the defaults, so its id is 0 and its strings are the fallback values.
         */
        val EMPTY = SearchResultItemGenreApi()
    }
}
