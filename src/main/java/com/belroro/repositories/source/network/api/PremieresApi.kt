/*
 * Fetches premiere calendars as two unpaged lists, one of episodes and one of seasons, each from
 * its own path with no parameters.
 */
package com.belroro.repositories.source.network.api

import com.belroro.repositories.models.CalendarEpisodes
import com.belroro.repositories.models.CalendarSeason
import retrofit2.Response
import retrofit2.http.GET

interface PremieresApi {

    @GET("cms/premieres/episodes/")
    suspend fun getEpisodes(): Response<List<CalendarEpisodes>>

    @GET("cms/premieres/seasons/")
    suspend fun getSeasons(): Response<List<CalendarSeason>>

}
