/*
 * Models one showcase line decoded with kotlinx.serialization, filling the common fields required
 * by ShowcaseLineApi and adding a list of line items, a count and a partner logo string.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi

/**
 * Every property has a default, so JSON missing any field still decodes, with lineIndex falling
 * back to -1.
 */
@Serializable
data class ShowcaseLineGovTvApi(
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
    val partnerLogo: String = "",
) : ShowcaseLineApi
