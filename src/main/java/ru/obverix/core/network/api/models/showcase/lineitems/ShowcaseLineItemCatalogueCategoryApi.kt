/*
 * Describes a showcase line item for a catalogue category as a kotlinx-serializable model; every
 * property has a default, so keys absent from the input decode to zero, Unknown or empty values.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class ShowcaseLineItemCatalogueCategoryApi(
    override val id: Long = 0L,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val contentType: String = "",
    val assets: AssetsApi = AssetsApi.EMPTY,
    val webUrl: String = "",
    val slug: String = ""
) : ShowcaseLineItemApi {

    /**
     * The JSON keys category and categoryWide are read into poster and posterWide.
     */
    @Serializable
    data class AssetsApi(
        @SerialName("category")
        val poster: String = "",
        @SerialName("categoryWide")
        val posterWide: String = ""
    ) {
        companion object {
            val EMPTY = AssetsApi()
        }
    }

    companion object {
        /**
         * One shared instance, equal to an instance built with every default.
         */
        val EMPTY = ShowcaseLineItemCatalogueCategoryApi()
    }
}
