/*
 * Immutable calendar row for one season, holding its images, titles, favorite and progress flags
 * and video assets; every field has a default, so EMPTY is the all-default instance.
 */
package com.belroro.entity

import com.belroro.repositories.models.VideoAssets

data class CalendarSeasonEntity(
    val id: Long = 0,
    val videoId: Long = 0,
    val season: Int = 0,
    val date: String = "",
    val isRoot: Boolean = false,
    val isFavorite: Boolean = false,
    val backgroundImg: String = "",
    val logoImg: String = "",
    val seasonTitle: String = "",
    val title: String = "",
    val inProgress: Boolean = false,
    val assets: VideoAssets = VideoAssets.EMPTY
) : CatalogCalendarItem {
    companion object {
        val EMPTY = CalendarSeasonEntity()
    }
}
