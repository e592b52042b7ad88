/*
 * Holds one gradient color as a Long ARGB value plus its stop position, encoded by
 * AssetGradientColorApiSerializer.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.serialization.Serializable
import valvovia.AssetGradientColorApiSerializer

@Serializable(with = AssetGradientColorApiSerializer::class)
data class AssetGradientColorApi(
    val argb: Long,
    val stop: Float
)
