/*
 * Models a broadcast-category showcase line item for kotlinx.serialization, with a default for
 * every property so fields absent from the JSON decode to empty values.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class ShowcaseLineItemBroadcastCategoryApi(
    override val id: Long = 0L,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val contentType: String = "",
    val assets: AssetsApi = AssetsApi.EMPTY,
    val webUrl: String = "",
    val backgroundColor: String = "#00000000",
    val slug: String = ""
) : ShowcaseLineItemApi {

    companion object {
        /**
         * Shared instance built entirely from defaults: id 0, Unknown type, empty strings and
         * empty assets.
         */
        val EMPTY = ShowcaseLineItemBroadcastCategoryApi()
    }

    /**
     * The JSON keys come from SerialName, so renaming these properties leaves the wire format
     * unchanged.
     */
    @Serializable
    data class AssetsApi(
        @SerialName("daznGenre")
        val poster: String = "",
        @SerialName("categoryWide")
        val posterWide: String = "",
    ) {

        companion object {
            val EMPTY = AssetsApi()
        }
    }
}
