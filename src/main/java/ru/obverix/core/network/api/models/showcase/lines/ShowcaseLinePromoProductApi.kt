/*
 * Holds one promo-product showcase line decoded from network JSON: the common line fields required
 * by ShowcaseLineApi plus its item list, an item count, attached content and display props.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.common.ShowcaseLinePropsApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi

/**
 * Every property has a default, so kotlinx.serialization uses that default when a JSON key is
 * absent; lineIndex falls back to -1 rather than 0.
 */
@Serializable
data class ShowcaseLinePromoProductApi(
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
    val items: List<ShowcaseLineItemApi> = emptyList(),
    val countItems: Int = 0,
    val content: AttachedContentApi = AttachedContentApi.EMPTY,
    val props: ShowcaseLinePropsApi = ShowcaseLinePropsApi.EMPTY
) : ShowcaseLineApi
