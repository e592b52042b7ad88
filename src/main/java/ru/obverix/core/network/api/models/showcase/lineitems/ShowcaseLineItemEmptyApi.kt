/*
 * Showcase line item that holds only an id and a video type.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.VideoTypeApi

/**
 * The defaults let decoding succeed when id or type is missing.
 */
@Serializable
data class ShowcaseLineItemEmptyApi(
    override val id: Long = 0L,
    override val type: VideoTypeApi = VideoTypeApi.Unknown,
) : ShowcaseLineItemApi
