/*
 * Holds one playback history entry: when it was watched, playback position and duration, progress
 * and URLs, and the parent title, season and episode it belongs to, each defaulting to a shared
 * EMPTY object.
 */
package com.belroro.repositories.models

import java.util.Date

data class HistoryRaw(
    val date: Date = Date(),
    val position: Double = 0.0,
    val duration: Double = 0.0,
    val parent: Parent = Parent.EMPTY,
    val episode: Episode = Episode.EMPTY,
    val season: Season = Season.EMPTY,
    val progressPercent: Double = 0.0,
    val playbackUrl: String = "",
    val thumbnailUrl: String = ""
) {
    /**
     * Compares by reference, so a new HistoryRaw() with all defaults equals EMPTY under data-class
     * equality, yet isEmpty() returns false for it.
     */
    fun isEmpty() = this === EMPTY

    companion object {
        val EMPTY =
            HistoryRaw()
    }

    data class Parent(
        val id: Long = 0L,
        val title: String = "",
        val contentType: VideoType = VideoType.UNKNOWN,
    ) {
        companion object {
            val EMPTY = Parent()
        }
    }

    data class Season(
        val id: Int = 0,
        val number: Int = 0,
    ) {
        companion object {
            val EMPTY = Season()
        }
    }

    data class Episode(
        val id: Long = 0,
        val number: Int = 0
    ) {
        companion object {
            val EMPTY = Episode()
        }
    }
}
