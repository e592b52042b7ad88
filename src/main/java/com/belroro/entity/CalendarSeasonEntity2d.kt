/*
 * Bundles several season rows under one id, season and date as one calendar item.
 */
package com.belroro.entity

data class CalendarSeasonEntity2d(
    val id: Long = 0,
    val videoId: Long = 0,
    val season: Int = 0,
    val date: String = "",
    val seasons: List<CalendarSeasonEntity> = listOf()
) : CatalogCalendarItem
