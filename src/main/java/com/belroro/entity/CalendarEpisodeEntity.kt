package com.belroro.entity

/**
 * All fields have defaults, so EMPTY is an all-default placeholder.
 */
data class CalendarEpisodeEntity(
    val id: Long = 0,
    val videoId: Long = 0,
    val date: String = "",
    val isRoot: Boolean = false,
    val title: String = "",
    val season: Int = 0,
    val series: Int = 0,
    /** The episode's day is today: the row's title (and the tablet's indicator) shows then. */
    val airing: Boolean = false
) : CatalogCalendarItem {
    companion object {
        val EMPTY = CalendarEpisodeEntity()
    }
}
