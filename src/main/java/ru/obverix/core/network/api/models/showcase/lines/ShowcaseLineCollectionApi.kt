/*
 * Holds one showcase line of collection items decoded with kotlinx.serialization, exposing the
 * fields required by ShowcaseLineApi; every property has a default, so a payload missing any key
 * still decodes.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCollectionApi

/**
 * A missing lineIndex becomes -1, not 0, so it never looks like the first position; countItems is
 * read separately and nothing here ties it to the size of items.
 */
@Serializable
data class ShowcaseLineCollectionApi(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineTypeApi = LineTypeApi.Collections,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    val items: List<ShowcaseLineItemCollectionApi> = emptyList(),
    val countItems: Int = 0
) : ShowcaseLineApi
