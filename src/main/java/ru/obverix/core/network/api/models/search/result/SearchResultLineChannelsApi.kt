/*
 * Carries a row of channel results; its type is computed as Channels and is not part of the
 * serialized form.
 */
package ru.obverix.core.network.api.models.search.result

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemChannelApi

/**
 * Same string as the serial name of SearchResultLineTypeApi.Channels.
 */
@Serializable
@SerialName("channels")
data class SearchResultLineChannelsApi(
    override val content: SliceApi<SearchResultItemChannelApi>,
) : SearchResultLineApi {
    override val type: SearchResultLineTypeApi
        get() = SearchResultLineTypeApi.Channels
}
