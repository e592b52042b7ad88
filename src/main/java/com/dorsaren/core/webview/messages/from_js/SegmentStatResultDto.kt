/*
 * Carries one segment's result values; only skippedPdnSize may be null and only targetId has a
 * default, so every other constructor argument must be supplied.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentStatResultDto(
    val skippedPdnSize: Long?,
    val flags: Long,
    val active: Boolean,
    val haves: Int,
    val swarmSize: Int,
    val swarmSizeTotal: Int,
    val segmentId: String,
    val sourceId: String,
    val targetId: String = "",
    val waitTimeout: Long,
    val downloadTimeout: Long,
    val size: Long,
    val connected: Boolean,
    val mode: Int,
)
