/*
 * Models one channel hit in search results as serializable data; every property has a default, so
 * JSON lacking a key still decodes, leaving id zero and strings empty.
 */
package ru.obverix.core.network.api.models.search.lineitems

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultItemChannelApi(
    override val id: Long = 0,
    @SerialName(value = "title")
    val title: String = "",
    @SerialName(value = "playbackUrl")
    val playbackUrl: String = "",
    @SerialName(value = "url")
    val url: String = "",
    @SerialName(value = "webUrl")
    val webUrl: String = "",
    @SerialName(value = "noTrimLogo")
    val noTrimLogo: String = "",
    @SerialName(value = "smallLogo")
    val smallLogo: String = "",
    @SerialName(value = "slug")
    val slug: String = "",
) : SearchResultItemApi {

    companion object {
        private val EMPTY = SearchResultItemChannelApi()
    }
}
