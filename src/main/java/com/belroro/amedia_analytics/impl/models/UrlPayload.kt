/*
 * The current URL and path of an event. params defaults to empty, and referrer and prevSlug may be
 * null.
 */
package com.belroro.amedia_analytics.impl.models

import kotlinx.serialization.Serializable

@Serializable
data class UrlPayload(
    val fullUrl: String,
    val pathname: String,
    val params: Map<String, String> = emptyMap(),
    val referrer: String?,
    val prevSlug: String?,
)
