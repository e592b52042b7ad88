/*
 * Immutable, parcelable record of one trailer's playback data, its assets and the video it belongs
 * to.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Trailer(
    val id: Long = 0,
    val title: String = "",
    val playbackUrl: String = "",
    val playName: String = "",
    val duration: Long = 0,
    val main: Boolean = false,
    val assets: VideoAssets = VideoAssets.EMPTY,
    val content: Video = Video.EMPTY
) : Parcelable {
    companion object {
        /**
         * Default-valued placeholder used when no trailer exists.
         */
        val EMPTY = Trailer()
    }
}
