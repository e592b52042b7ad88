package com.belroro.amedia_analytics.impl.models

import kotlinx.serialization.Serializable

/**
 * Free-form options of an entity in the event meta, sent as string pairs.
 */
@Serializable
data class OptsPayload(
    val params: Map<String, String> = emptyMap(),
)
