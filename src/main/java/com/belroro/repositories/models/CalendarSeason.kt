/*
 * Pairs a date with season entries, each holding a number, a Season and a min–max number range; by
 * default the list holds two placeholder entries.
 */
package com.belroro.repositories.models

import java.util.Date

data class CalendarSeason(val date: Date = Date(), val seasons: List<SeasonInfo> = SeasonInfo.EMPTY_LIST) {

    data class SeasonInfo(val id: Long = 0, val number: Int = 0, val season: Season = Season.EMPTY,
                          val minSeasonNumber: Int = 0, val maxSeasonNumber: Int = 0) {
        /**
         * This uses data-class equality, so any entry whose fields all equal the defaults counts
         * as empty, not only EMPTY itself.
         */
        val isEmpty get() = this == EMPTY

        companion object {
            val EMPTY = SeasonInfo()
            val EMPTY_LIST = listOf(EMPTY, EMPTY)
        }
    }

    companion object {
        val EMPTY = CalendarSeason()
    }
}
