/*
 * Enumerates where a layer is used, including an UNKNOWN constant.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.serialization.Serializable

@Serializable
enum class AssetLayerUseApi {
    ENTITY,
    BG,
    FG,
    UNKNOWN
}
