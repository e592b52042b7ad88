package com.belroro.repositories.premieres

import com.belroro.repositories.Result
import com.belroro.repositories.models.CalendarEpisodes
import com.belroro.repositories.models.CalendarSeason

/**
 * The premieres calendar: the days with their new episodes and the days with their new seasons.
 */
interface PremieresRepository {

    suspend fun getEpisodes(): Result<List<CalendarEpisodes>>

    suspend fun getSeasons(): Result<List<CalendarSeason>>
}
