/*
 * Wraps a raw layer type string and keeps it private.
 */
package com.belroro.core.network.api.models.assets

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class AssetLayerTypeApi(private val value: String)
