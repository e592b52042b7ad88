/*
 * Lists the kinds of search result rows with their wire names.
 */
package ru.obverix.core.network.api.models.search.result

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class SearchResultLineTypeApi {
    @SerialName("contents")
    Contents,

    @SerialName("collections")
    Collections,

    @SerialName("channels")
    Channels,

    /**
     * With no SerialName, its wire name is Unknown.
     */
    Unknown,
}
