/*
 * Common contract for showcase line items, each exposing an id and a video type;
 * ShowcaseLineItemSerializers handles their serialization instead of the default sealed-type
 * handling.
 */
package ru.obverix.core.network.api.models.showcase.lineitems

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.VideoTypeApi

@Serializable(with = ShowcaseLineItemSerializers::class)
sealed interface ShowcaseLineItemApi {
    val id: Long
    val type: VideoTypeApi
}
