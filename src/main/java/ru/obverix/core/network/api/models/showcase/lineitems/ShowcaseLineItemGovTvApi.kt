/*
 * Serializable showcase line item with a title, playback, page and logo strings; every property
 * has a default, so kotlinx.serialization fills any key missing from the input.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable
data class ShowcaseLineItemGovTvApi(
    override val id: Long = 0,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
    val title: String = "",
    val playbackUrl: String = "",
    val url: String = "",
    val webUrl: String = "",
    val noTrimLogo: String = "",
    val smallLogo: String = "",
    val slug: String = ""
) : ShowcaseLineItemApi {
    companion object {
        /**
         * Shared all-default instance: id 0, type Unknown, every string empty.
         */
        val EMPTY = ShowcaseLineItemGovTvApi()
    }
}
