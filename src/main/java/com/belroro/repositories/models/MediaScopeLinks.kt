/*
 * Parcelable set of four endpoint URLs that Moshi reads from snake_case JSON keys, and every field
 * defaults to an empty string.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaScopeLinks(
    @Json(name = "stop_endpoint_url")
    val stopEndpoint: String = "",

    @Json(name = "play_endpoint_url")
    val playEndpoint: String = "",

    @Json(name = "heartbeat_endpoint_url")
    val heartBeatEndpoint: String = "",

    @Json(name = "pause_endpoint_url")
    val pauseEndpoint: String = "",
) : Parcelable {
    companion object {
        /**
         * Built from the defaults, so all four URLs are empty.
         */
        val EMPTY = MediaScopeLinks()
    }
}
