/*
 * Holds one ICE server entry: its URL list and optional credentials.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IceServer(
    val urls: List<String>,
    val username: String?,
    val password: String?
)
