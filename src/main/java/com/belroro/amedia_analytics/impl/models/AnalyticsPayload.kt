/*
 * The body of one analytics event: the em block, string meta and client details.
 */
package com.belroro.amedia_analytics.impl.models

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsPayload(
    val em: EmMeta,
    val meta: Map<String, String>,
    val client: ClientPayload,
)
