/*
 * Playback progress snapshot; autoTransition maps to auto_transition and defaults to false when
 * not passed.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class ProgressState(
    val position: Long,
    val start: Boolean,
    @Json(name = "auto_transition")
    val autoTransition: Boolean = false,
)
