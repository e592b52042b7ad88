package com.belroro.repositories.models

import com.squareup.moshi.Json

data class Slice<D>(
    val count: Long = 0,
    val next: String? = null,
    val results: List<D> = emptyList(),
    @Json(name = "page_num") val page: Int = 0,
    @Json(name = "page_size") val size: Int = 0,
    @Json(name = "requiredParameters") val params: Map<String, String> = emptyMap(),
    val hasNext: Boolean = false,
    val hasPrevious: Boolean = false
) {

    fun hasNext() = if (page <= 0) {
        // Without page numbers, rely on the next link or the explicit flag
        !next.isNullOrBlank() || hasNext
    } else {
        // Page 2 of size 20 covers 40 items, so a count of 45 still has a next page, while 60 does
        // not.
        page * size < count
    }

}
