/*
 * Pairs a date with episode entries, each holding a number, an Episode and a min–max number range;
 * by default the list holds five placeholder entries.
 */
package com.belroro.repositories.models

import java.util.Date

data class CalendarEpisodes(val date: Date = Date(), val episodes: List<EpisodeInfo> = EpisodeInfo.EMPTY_LIST_INFO) {
    data class EpisodeInfo(val id: Long = 0, val number: Int = 0, val episode: Episode = Episode(),
                           val minEpisodeNumber: Int = 0, val maxEpisodeNumber: Int = 0) {
        /**
         * This is an identity check, so only the shared EMPTY instance counts as empty, not an
         * equal default-built copy.
         */
        val isEmpty get() = this === EMPTY

        companion object {
            val EMPTY = EpisodeInfo()
            val EMPTY_LIST_INFO = listOf(EMPTY, EMPTY, EMPTY, EMPTY, EMPTY)
        }
    }

    companion object {
        val EMPTY = CalendarEpisodes()
    }
}
