/*
 * Generic page of decoded results in which every field has a default, so an empty JSON object
 * decodes to zero counts, a null next, an empty results list and an empty params map.
 */
package com.belroro.core.network.api.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SliceApi<D>(
    val count: Long = 0L,
    val next: String? = null,
    val results: List<D> = listOf(),
    @SerialName("page_num") val page: Int = 0,
    @SerialName("page_size") val size: Int = 0,
    @SerialName("requiredParameters") val params: Map<String, String> = mapOf(),
    val hasNext: Boolean = false,
    val hasPrevious: Boolean = false
)
