/*
 * Models a serializable showcase line that implements ShowcaseLineApi and adds a list of CwItemApi
 * items plus a separate countItems value.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemApi

/**
 * Every property has a default, so kotlinx.serialization can decode a payload that omits any key;
 * a missing lineIndex becomes -1. countItems is stored apart from items, so it need not equal
 * items.size.
 */
@Serializable
data class ShowcaseLineContinueApi(
    override val id: Long = 0,
    override val collectionId: Long = 0,
    override val type: LineTypeApi = LineTypeApi.Unknown,
    override val title: String = "",
    override val subtitle: String = "",
    override val text: String = "",
    override val lineIndex: Int = -1,
    override val contentUrl: String = "",
    override val webUrl: String = "",
    override val description: String = "",
    val items: List<CwItemApi> = emptyList(),
    val countItems: Int = 0
) : ShowcaseLineApi
