/*
 * Serializable model of a showcase line holding genre items, filling the shared ShowcaseLineApi
 * fields plus its own item list and count.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi

/**
 * Every property has a default, so kotlinx.serialization can decode input that leaves out any
 * field: a missing lineIndex becomes -1 and a missing type becomes Genres.
 */
@Serializable
data class ShowcaseLineGenresApi(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineTypeApi = LineTypeApi.Genres,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    val items: List<ShowcaseLineItemApi> = emptyList(),
    val countItems: Int = 0,
) : ShowcaseLineApi
