package com.belroro.mvvm.video.seasons

/**
 * Example: slug "pilot", seriesId 7, seasonId 0, index 2 gives "/watch/series_7_pilot/season_2".
 */
fun buildSeasonWatchUrl(slug: String, seriesId: Long, seasonId: Long, index: Int): String =
    "/watch/series_${seriesId}${if (slug.isNotBlank()) "_${slug}" else ""}/season_${index}${if (seasonId > 0) "_${seasonId}" else ""}"
