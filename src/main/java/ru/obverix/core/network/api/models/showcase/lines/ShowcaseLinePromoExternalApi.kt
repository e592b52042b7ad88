/*
 * Holds a showcase line of the promo external kind as decoded from the network, adding attached
 * content, layered assets and props to the shared ShowcaseLineApi fields.
 */
package ru.obverix.core.network.api.models.showcase.lines

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.common.ShowcaseLinePropsApi

/**
 * Every property has a default, so a payload missing any key still decodes: lineIndex falls back
 * to -1, and nested objects fall back to their EMPTY instances rather than null.
 */
@Serializable
data class ShowcaseLinePromoExternalApi(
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
    val content: AttachedContentApi = AttachedContentApi.EMPTY,
    val layeredAssets: LayeredAssetsApi = LayeredAssetsApi.EMPTY,
    val props: ShowcaseLinePropsApi = ShowcaseLinePropsApi.EMPTY
) : ShowcaseLineApi
