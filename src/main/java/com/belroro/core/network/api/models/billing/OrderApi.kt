/*
 * Order with a validity period, an optional portal and an optional map of nullable credentials.
 */
package com.belroro.core.network.api.models.billing

import kotlinx.serialization.Serializable

@Serializable
data class OrderApi(
    val periodOfValidity: String,
    val portal: String?,
    val credentials: Map<String?, String?>?
)
