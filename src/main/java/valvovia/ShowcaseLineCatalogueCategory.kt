/*
 * Holds a catalogue category line from the showcase network model, decoded by
 * kotlinx.serialization.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.common.LineTypeApi

/**
 * Every property has a default, so keys missing from the input decode to zero, empty or Unknown
 * values. lineIndex defaults to -1 rather than 0.
 */
@Serializable
data class ShowcaseLineCatalogueCategoryApi(
    val id: Long = 0L,
    val collectionId: Long = 0L,
    val type: LineTypeApi = LineTypeApi.Unknown,
    val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val lineIndex: Int = -1,
    val contentUrl: String = "",
    val webUrl: String = "",
    val description: String = "",
    val items: List<ShowcaseLineItemApi> = emptyList(),
    val countItems: Int = 0,
)
