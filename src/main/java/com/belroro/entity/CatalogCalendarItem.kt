package com.belroro.entity

sealed interface CatalogCalendarItem

/** The id of a calendar row: a season's or episode's id, for a tablet day row its first season's. */
val CatalogCalendarItem.id: Long
    get() = when (this) {
        is CalendarSeasonEntity -> id
        is CalendarSeasonEntity2d -> seasons.firstOrNull()?.id ?: id
        is CalendarEpisodeEntity -> id
    }
