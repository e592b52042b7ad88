/*
 * Minimum-version toggle payload read by Moshi, with an accompanying message.
 */
package com.belroro.repositories.models

import com.squareup.moshi.Json

data class TogglePayload(
    @Json(name = "minimal-version") val minVersion: String = "",
    val message: String = ""
) {
    fun getVersionAsInt(): Int {
        // Dots are stripped, so "2.10.3" becomes 2103; any non-numeric result yields
        // Int.MAX_VALUE.
        return minVersion.replace(".", "").toIntOrNull() ?: Int.MAX_VALUE
    }

    companion object {

        val EMPTY = TogglePayload()
    }
}
