/*
 * Describes a collection entry in a showcase line as a kotlinx.serialization model in which every
 * field has a default, so missing JSON keys decode to zero, empty strings or a fixed grey color.
 * The JSON "type" key fills collectionType, while the interface's type property is transient and
 * always decodes as Unknown.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class ShowcaseLineItemCollectionApi(
    override val id: Long = 0L,
    @Transient override val type: VideoTypeApi = VideoTypeApi.Unknown,
    // The serialized "type" field holds the collection's line type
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
) : ShowcaseLineItemApi {

    /**
     * Holds the collection's image strings; the two background fields are read from JSON keys that
     * start with a capital V and H.
     */
    @Serializable
    data class AssetsApi(
        val collectionPoster: String = "",
        @SerialName("VcollectionBackground") val vCollectionBackground: String = "",
        @SerialName("HcollectionBackground") val hCollectionBackground: String = "",
        @SerialName("collectionPoster3x2") val collectionPoster3x2: String = ""
    ) {

        companion object {
            val EMPTY = AssetsApi()
        }
    }

    companion object {
        /**
         * Shared instance with every default value.
         */
        val EMPTY = ShowcaseLineItemCollectionApi()
    }
}
