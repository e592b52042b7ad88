/*
 * Carries a row of content results; type is a getter without a backing field, so only content is
 * serialized.
 */
package ru.obverix.core.network.api.models.search.result

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import ru.obverix.core.network.api.models.common.SliceApi
import ru.obverix.core.network.api.models.search.lineitems.SearchResultItemContentApi

/**
 * Matches the serial name of SearchResultLineTypeApi.Contents.
 */
@Serializable
@SerialName("contents")
data class SearchResultLineContentsApi(
    override val content: SliceApi<SearchResultItemContentApi>,
) : SearchResultLineApi {
    override val type: SearchResultLineTypeApi
        get() = SearchResultLineTypeApi.Contents
}
