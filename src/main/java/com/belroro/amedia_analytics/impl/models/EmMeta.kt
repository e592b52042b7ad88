/*
 * The typ and id of an event. opts defaults to null when omitted.
 */
package com.belroro.amedia_analytics.impl.models

import kotlinx.serialization.Serializable

@Serializable
data class EmMeta(
    val typ: String,
    val id: String,
    val opts: OptsPayload? = null,
)
