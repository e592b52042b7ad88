/*
 * UTM values and the first URLs of an event. Every field is nullable, so each can be absent
 * independently.
 */
package com.belroro.amedia_analytics.impl.models

import kotlinx.serialization.Serializable

@Serializable
data class UtmPayload(
    val s: String?,
    val m: String?,
    val c: String?,
    val t: String?,
    val n: String?,
    val a: String?,
    val firstUrl: String?,
    val firstNoUtm: String?,
)
