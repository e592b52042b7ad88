/*
 * Decodes one collection entry of a search result from JSON; each field has a default, so a
 * missing key gives a zero id, an Unknown type, empty text, empty assets or the grey colour.
 */
package ru.obverix.core.network.api.models.search.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * The JSON key "type" fills collectionType.
 */
@Serializable
data class SearchResultItemCollectionApi(
    override val id: Long = 0,
    @SerialName("type") val collectionType: LineTypeApi = LineTypeApi.Unknown,
    val title: String = "",
    val seoTitle: String = "",
    val seoDescription: String = "",

    val assets: AssetsApi = AssetsApi.EMPTY,

    val slug: String = "",

    val url: String = "",
    val webUrl: String = "",

    val color: String = "#5D6366",
    val backgroundColor: String = "#5D6366"
) : SearchResultItemApi {
    /**
     * The capitalised JSON keys for the vertical and horizontal backgrounds map to camel-case
     * properties.
     */
    @Serializable
    data class AssetsApi(
        val collectionPoster: String = "",
        @SerialName("VcollectionBackground") val vCollectionBackground: String = "",
        @SerialName("HcollectionBackground") val hCollectionBackground: String = "",
        val collectionPoster3x2: String = "",
    ) {
        companion object {
            /**
             * This is the shared all-empty instance used as the default for assets.
             */
            val EMPTY = AssetsApi()
        }
    }

    companion object {
        private val EMPTY = SearchResultItemCollectionApi()
    }
}
