/*
 * Models one product series for Moshi JSON, mapping the keys created, modified, publish_date,
 * can_publish and external_id onto differently named properties; other keys match their property
 * names.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json
import java.util.Date

/**
 * Every property has a default, so it can be built with no arguments; each Date() default takes
 * the time of construction.
 */
data class ProductSeries(
               val id: Long = 0L,
               @Json(name = "created") val createdAt: Date = Date(),
               @Json(name = "modified") val updatedAt: Date = Date(),
               @Json(name = "publish_date") val publishedAt: Date = Date(),
               @Json(name = "can_publish") val canPublished: Boolean = false,
               val title: String = "",
               val slug: String = "",
               @Json(name = "external_id") val productId: Long = 0L,
               val content: List<Long> = emptyList(),
               val episodes: List<Long> = emptyList()
)
